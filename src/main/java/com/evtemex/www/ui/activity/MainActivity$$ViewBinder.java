/*
 * Binds MainActivity's layout views into its fields and attaches click listeners for the
 * post-buttons backdrop and the two post buttons; unbind clears the six view fields again. Every
 * lookup uses findRequiredView, so a layout missing any of these ids fails during bind, and the
 * quoted description names the field or method that needed it. Each listener is built with this
 * binder and the target activity.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evtemex.www.R;
import com.evtemex.www.widget.BottomTabBar;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
        target.mBottomBar = finder.<BottomTabBar>castView(view, R.id.bottom_bar, "field 'mBottomBar'");
        // One view serves as both the mPostButtonsBG field and the click source, so its
        // description names both.
        view = finder.findRequiredView(source, R.id.bg_post_buttons, "field 'mPostButtonsBG' and method 'onPostButtonsBGClick'");
        target.mPostButtonsBG = finder.<RelativeLayout>castView(view, R.id.bg_post_buttons, "field 'mPostButtonsBG'");
        // The listener goes on the same view just stored in mPostButtonsBG.
        view.setOnClickListener(new PostButtonsBGClickListener(this, target));
        view = finder.findRequiredView(source, R.id.buttons, "field 'mButtons'");
        target.mButtons = finder.<LinearLayout>castView(view, R.id.buttons, "field 'mButtons'");
        target.iv_guide = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_guide, "field 'iv_guide'"), R.id.iv_guide, "field 'iv_guide'");
        target.iv_forceupdate = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_forceupdate, "field 'iv_forceupdate'"), R.id.iv_forceupdate, "field 'iv_forceupdate'");
        target.container = finder.<FrameLayout>castView(finder.<View>findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
        // The two post buttons are only looked up to receive listeners and are not kept in fields,
        // so unbind has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.bt_post_record, "method 'goPostRecord'");
        PostRecordClickListener recordListener = new PostRecordClickListener(this, target);
        view.setOnClickListener(recordListener);
        view = finder.findRequiredView(source, R.id.bt_post_article, "method 'goPostArticle'");
        PostArticleClickListener articleListener = new PostArticleClickListener(this, target);
        view.setOnClickListener(articleListener);
    }

    @Override
    public void unbind(T target) {
        target.mBottomBar = null;
        target.mPostButtonsBG = null;
        target.mButtons = null;
        target.iv_guide = null;
        target.iv_forceupdate = null;
        target.container = null;
    }
}
