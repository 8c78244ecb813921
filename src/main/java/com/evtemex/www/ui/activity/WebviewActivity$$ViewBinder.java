/*
 * Binds the view with ID webview to the activity's webView field as a WebView, after the parent's
 * bindings. Unbind clears it after the parent's unbind.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class WebviewActivity$$ViewBinder<T extends WebviewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = view != null ? finder.<WebView>castView(view, R.id.webview, "field 'webView'") : null;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
  }
}
