package com.evtemex.www.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Closes the loading dialog once the article page has fully loaded.
 */
class ArticleWebChromeClient extends WebChromeClient {

    final ArticleDetailActivity activity;

    ArticleWebChromeClient(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            activity.loader.dismiss();
        }
    }
}
