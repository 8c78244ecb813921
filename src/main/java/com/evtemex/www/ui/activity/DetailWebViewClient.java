package com.evtemex.www.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the information page's links inside the screen's WebView.
 */
class DetailWebViewClient extends WebViewClient {

    DetailWebViewClient(InformationDetailActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
