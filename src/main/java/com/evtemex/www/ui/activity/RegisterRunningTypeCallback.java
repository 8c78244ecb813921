package com.evtemex.www.ui.activity;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Reply to the "next" click statistics: nothing depends on it.
 */
class RegisterRunningTypeCallback extends StringCallback {

    final RegisterActivity activity;

    RegisterRunningTypeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
    }
}
