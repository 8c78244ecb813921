/*
 * Fills the webView field of a DownLoadActivity after the parent binder has run, and clears it on
 * unbind.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class DownLoadActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.DownLoadActivity> extends com.evtemex.www.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with this field description when the layout has no view with id
    // webView.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.webView = null;
  }
}
