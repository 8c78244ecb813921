/*
 * Attaches MineFragment's views and click handlers once the base binder has run, and detaches the
 * fields again in unbind. bind looks up each view by id in source, casts it to the field's type
 * and stores it on target. For several ids it also installs a click listener that calls one of the
 * target's methods. Every lookup is required, so a layout missing any listed id fails binding
 * rather than leaving a null field. unbind clears only fields, so views that were bound just for
 * clicks have nothing to reset.
 */
package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class MineFragment$$ViewBinder<T extends com.evtemex.www.ui.fragment.MineFragment> extends com.evtemex.www.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first, so the inherited views are in place before this class's own
    // fields are set.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field in that error.
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'tabHost'");
    target.tabHost = finder.castView(view, android.R.id.tabhost, "field 'tabHost'");
    view = finder.findRequiredView(source, R.id.vp_gallery, "field 'pager'");
    target.pager = finder.castView(view, R.id.vp_gallery, "field 'pager'");
    view = finder.findRequiredView(source, R.id.ll_content1, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll_content1, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.recycle_topic, "field 'recycle_topic'");
    target.recycle_topic = finder.castView(view, R.id.recycle_topic, "field 'recycle_topic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'img_sex'");
    target.img_sex = finder.castView(view, R.id.img_sex, "field 'img_sex'");
    view = finder.findRequiredView(source, R.id.tv_script, "field 'tv_script'");
    target.tv_script = finder.castView(view, R.id.tv_script, "field 'tv_script'");
    // This id backs both a field and a click method, so one lookup serves both and the description
    // names both.
    view = finder.findRequiredView(source, R.id.img_user_avart, "field 'img_user_avart' and method 'display'");
    target.img_user_avart = finder.castView(view, R.id.img_user_avart, "field 'img_user_avart'");
    // DebouncingOnClickListener ignores further taps until the main thread has moved past the
    // first one, so a quick double tap calls display once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.display();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_lv, "field 'iv_lv'");
    target.iv_lv = finder.castView(view, R.id.iv_lv, "field 'iv_lv'");
    view = finder.findRequiredView(source, R.id.tv_lv_name, "field 'tv_lv_name'");
    target.tv_lv_name = finder.castView(view, R.id.tv_lv_name, "field 'tv_lv_name'");
    view = finder.findRequiredView(source, R.id.tv_mine_score, "field 'tv_mine_score'");
    target.tv_mine_score = finder.castView(view, R.id.tv_mine_score, "field 'tv_mine_score'");
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tv_like_num'");
    target.tv_like_num = finder.castView(view, R.id.tv_like_num, "field 'tv_like_num'");
    view = finder.findRequiredView(source, R.id.tv_focus_num, "field 'tv_focus_num'");
    target.tv_focus_num = finder.castView(view, R.id.tv_focus_num, "field 'tv_focus_num'");
    view = finder.findRequiredView(source, R.id.tv_fan_num, "field 'tv_fan_num'");
    target.tv_fan_num = finder.castView(view, R.id.tv_fan_num, "field 'tv_fan_num'");
    view = finder.findRequiredView(source, R.id.tv_collect_num, "field 'tv_collect_num'");
    target.tv_collect_num = finder.castView(view, R.id.tv_collect_num, "field 'tv_collect_num'");
    view = finder.findRequiredView(source, R.id.img_set, "field 'img_set' and method 'goSet'");
    target.img_set = finder.castView(view, R.id.img_set, "field 'img_set'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goSet();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'goEdit'");
    target.iv_edit = finder.castView(view, R.id.iv_edit, "field 'iv_edit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.img_blur, "field 'img_blur'");
    target.img_blur = finder.castView(view, R.id.img_blur, "field 'img_blur'");
    view = finder.findRequiredView(source, R.id.mylevelbar_mine, "field 'myLevelBar'");
    target.myLevelBar = finder.castView(view, R.id.mylevelbar_mine, "field 'myLevelBar'");
    // Click-only binding: tv_getscore, focus, fan and collect get listeners but no field, which is
    // why unbind has no line for them.
    view = finder.findRequiredView(source, R.id.tv_getscore, "method 'goGetScore'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goGetScore();
      }
    });
    view = finder.findRequiredView(source, R.id.focus, "method 'displayFocusList'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.displayFocusList();
      }
    });
    view = finder.findRequiredView(source, R.id.fan, "method 'displayFanList'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.displayFanList();
      }
    });
    view = finder.findRequiredView(source, R.id.collect, "method 'displayCollect'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.displayCollect();
      }
    });
  }

  @Override public void unbind(T target) {
    // Base fields are cleared first, then this class's own; the listeners installed in bind stay
    // on their views.
    super.unbind(target);

    // Nulling these drops the fragment's references to views whose layout is going away.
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
    target.tv_mine_score = null;
    target.tv_like_num = null;
    target.tv_focus_num = null;
    target.tv_fan_num = null;
    target.tv_collect_num = null;
    target.img_set = null;
    target.iv_edit = null;
    target.img_blur = null;
    target.myLevelBar = null;
  }
}
