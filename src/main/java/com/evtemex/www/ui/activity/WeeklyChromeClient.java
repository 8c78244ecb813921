package com.evtemex.www.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the progress dialog while the page loads and closes it at 100.
 */
class WeeklyChromeClient extends WebChromeClient {

    final WeeklyChoiceActivity activity;

    WeeklyChromeClient(WeeklyChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressDialog.dismiss();
        } else if (!activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        }
    }
}
