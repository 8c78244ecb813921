package com.evtemex.www.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtemex.www.R;
import com.evtemex.www.util.ToastUtils;

/**
 * Keeps links inside the article view; a page that fails to load closes the loading dialog
 * with the no-connection warning.
 */
class ArticleWebViewClient extends WebViewClient {

    final ArticleDetailActivity activity;

    ArticleWebViewClient(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.loader.dismiss();
        ToastUtils.make(activity, R.string.no_net_connection).show();
    }
}
