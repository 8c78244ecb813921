package com.evtemex.www.ui.activity;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;

/**
 * Download of the launch image into the splash file: remembers its address once it is written.
 */
class SplashDownloadCallback extends Callback<File> {

    final SplashActivity activity;
    final String url;

    SplashDownloadCallback(SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onError(Request request, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(File file) {
        activity.prefs.put("splashUrl", url);
    }
}
