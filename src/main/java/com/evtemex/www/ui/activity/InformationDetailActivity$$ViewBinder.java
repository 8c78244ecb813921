/*
 * Connects InformationDetailActivity to its layout after the base binder. It looks up the web
 * view, comment bar, mask and the two red icon views and assigns them to the activity's fields.
 * Each is cast to its field type except the mask, which stays a plain View. unbind clears the same
 * five fields after the base unbind.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class InformationDetailActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.InformationDetailActivity> extends com.evtemex.www.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup fails if the id is missing from the layout, so all five fields are non-null once
    // bind returns.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.comment_bar, "field 'mCommentBar'");
    target.mCommentBar = finder.castView(view, R.id.comment_bar, "field 'mCommentBar'");
    view = finder.findRequiredView(source, R.id.mask, "field 'mMask'");
    target.mMask = view;
    view = finder.findRequiredView(source, R.id.iv_collect_red, "field 'iv_collect_red'");
    target.iv_collect_red = finder.castView(view, R.id.iv_collect_red, "field 'iv_collect_red'");
    view = finder.findRequiredView(source, R.id.iv_like_red, "field 'iv_like_red'");
    target.iv_like_red = finder.castView(view, R.id.iv_like_red, "field 'iv_like_red'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mWebView = null;
    target.mCommentBar = null;
    target.mMask = null;
    target.iv_collect_red = null;
    target.iv_like_red = null;
  }
}
