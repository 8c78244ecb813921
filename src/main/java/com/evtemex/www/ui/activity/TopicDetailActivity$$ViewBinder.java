/*
 * Wires the views of a TopicDetailActivity into its fields, and clears them again on unbind. bind
 * first lets the parent binder run. It then finds each view by resource id through the Finder,
 * casts it to the field's type and assigns it. The mask view also gets a debouncing click listener
 * that calls onMaskClick. unbind nulls the same six fields after the parent's.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtemex.www.R;
import com.evtemex.www.widget.TopicCommentBar;

public class TopicDetailActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.TopicDetailActivity> extends com.evtemex.www.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Runs first, so the parent's fields are bound before this class binds its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed id fails at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.comment_bar, "field 'mCommentBar'");
    target.mCommentBar = finder.castView(view, R.id.comment_bar, "field 'mCommentBar'");
    view = finder.findRequiredView(source, R.id.mask, "field 'mMask' and method 'onMaskClick'");
    target.mMask = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMaskClick();
        }
      });
    target.heart = finder.castView((View) finder.findRequiredView(source, R.id.ll_like_plusone, "field 'heart'"), R.id.ll_like_plusone, "field 'heart'");
    target.starImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_collect_pluesone, "field 'starImageView'"), R.id.iv_collect_pluesone, "field 'starImageView'");
    target.starPlusOne = finder.castView((View) finder.findRequiredView(source, R.id.tv_collect_plusone, "field 'starPlusOne'"), R.id.tv_collect_plusone, "field 'starPlusOne'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mWebView = null;
    target.mCommentBar = null;
    target.mMask = null;
    target.heart = null;
    target.starImageView = null;
    target.starPlusOne = null;
  }
}
