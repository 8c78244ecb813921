package com.evtemex.www.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the WebView and closes the progress dialog when a page is done.
 */
class WeeklyWebViewClient extends WebViewClient {

    final WeeklyChoiceActivity activity;

    WeeklyWebViewClient(WeeklyChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressDialog.dismiss();
    }
}
