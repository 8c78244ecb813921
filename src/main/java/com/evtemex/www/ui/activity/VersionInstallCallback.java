package com.evtemex.www.ui.activity;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Reply of MainActivity's one-time install report (/version/install): nothing is shown either way.
 */
class VersionInstallCallback extends StringCallback {

    final MainActivity activity;

    VersionInstallCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
    }
}
