/*
 * Wires the profile screen's views to an OtherActivity target, and detaches them again. bind lets
 * the base binder attach its views first. It then looks up each view by id, casts it to the
 * field's declared type and stores it on the target. Three clickable views also get listeners that
 * call the target's follow, chat and close handlers. unbind clears the same fields after the base
 * unbind, so the activity keeps no view references once unbinding ends.
 */
package com.evtemex.www.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrovo.tubatu.ClipViewPager;
import com.evtemex.www.R;

public class OtherActivity$$ViewBinder<T extends OtherActivity> extends BaseActivity$$ViewBinder<T> {
	/**
	 * findRequiredView fails when the id is absent from source, and castView fails when the view's
	 * class does not match the field. The quoted descriptions name the field or method in those
	 * error messages, so a layout change that drops or retypes any of these views breaks binding.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		// Holder reused for views that need both a field and a click listener, so each of them is
		// looked up once.
		View view;
		target.tabHost = (TabHost) finder.castView((View) finder.findRequiredView(source, android.R.id.tabhost, "field 'tabHost'"), android.R.id.tabhost, "field 'tabHost'");
		target.pager = (ClipViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_gallery, "field 'pager'"), R.id.vp_gallery, "field 'pager'");
		target.linearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content1, "field 'linearLayout'"), R.id.ll_content1, "field 'linearLayout'");
		target.recycle_topic = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_topic, "field 'recycle_topic'"), R.id.recycle_topic, "field 'recycle_topic'");
		target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
		target.img_sex = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_sex, "field 'img_sex'"), R.id.img_sex, "field 'img_sex'");
		target.tv_script = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_script, "field 'tv_script'"), R.id.tv_script, "field 'tv_script'");
		target.img_user_avart = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_user_avart, "field 'img_user_avart'"), R.id.img_user_avart, "field 'img_user_avart'");
		target.iv_lv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_lv, "field 'iv_lv'"), R.id.iv_lv, "field 'iv_lv'");
		target.tv_lv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_lv_name, "field 'tv_lv_name'"), R.id.tv_lv_name, "field 'tv_lv_name'");
		target.tv_like_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_like_num, "field 'tv_like_num'"), R.id.tv_like_num, "field 'tv_like_num'");
		target.tv_focus_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_focus_num, "field 'tv_focus_num'"), R.id.tv_focus_num, "field 'tv_focus_num'");
		target.tv_fan_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fan_num, "field 'tv_fan_num'"), R.id.tv_fan_num, "field 'tv_fan_num'");
		target.img_blur = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_blur, "field 'img_blur'"), R.id.img_blur, "field 'img_blur'");
		// Looked up once and used twice: it is cast into the field and also given a listener that
		// calls postFocusStatus.
		view = (View) finder.findRequiredView(source, R.id.tv_otherfocus, "field 'tv_otherfocus' and method 'postFocusStatus'");
		target.tv_otherfocus = (TextView) finder.castView(view, R.id.tv_otherfocus, "field 'tv_otherfocus'");
		// DebouncingOnClickListener drops a click that arrives while an earlier one is still
		// pending, so a double tap sends a single follow or unfollow request.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(android.view.View view) {
				target.postFocusStatus();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_othernotes, "field 'tv_othernotes' and method 'toChat'");
		target.tv_othernotes = (TextView) finder.castView(view, R.id.tv_othernotes, "field 'tv_othernotes'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(android.view.View view) {
				target.toChat();
			}
		});
		// img_set gets only a listener and no field, which is why unbind has nothing to clear for
		// it.
		view = (View) finder.findRequiredView(source, R.id.img_set, "method 'goSet'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(android.view.View view) {
				target.goSet();
			}
		});
	}

	@Override public void unbind(T target) {
		// Base fields are cleared first, then this class's own; the fields nulled here match the
		// fields assigned in bind.
		super.unbind(target);

		target.tabHost = null;
		target.pager = null;
		target.linearLayout = null;
		target.recycle_topic = null;
		target.tv_name = null;
		target.img_sex = null;
		target.tv_script = null;
		target.img_user_avart = null;
		target.iv_lv = null;
		target.tv_lv_name = null;
		target.tv_like_num = null;
		target.tv_focus_num = null;
		target.tv_fan_num = null;
		target.img_blur = null;
		target.tv_otherfocus = null;
		target.tv_othernotes = null;
	}
}
