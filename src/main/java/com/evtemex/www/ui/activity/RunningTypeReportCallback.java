package com.evtemex.www.ui.activity;

import android.app.Activity;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Reply of the button statistics (/version/appRunningType): nothing is shown either way.
 */
class RunningTypeReportCallback extends StringCallback {

    RunningTypeReportCallback(Activity activity) {
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
    }
}
