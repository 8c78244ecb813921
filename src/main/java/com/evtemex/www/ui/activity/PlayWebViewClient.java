package com.evtemex.www.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps PlayActivity's links in its WebView; as for the first page, only http and https links
 * are loaded.
 */
class PlayWebViewClient extends WebViewClient {

    PlayWebViewClient(PlayActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (PlayActivity.isWebUrl(url)) {
            view.loadUrl(url);
        }
        return true;
    }
}
