package com.evtemex.www.ui.activity;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Reply of MainActivity's location upload: nothing is shown either way.
 */
class LocationUploadCallback extends StringCallback {

    final MainActivity activity;

    LocationUploadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
    }
}
