package com.evtemex.www.ui.activity;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Reply to the finish click statistics: nothing depends on it.
 */
class SetPasswordRunningTypeCallback extends StringCallback {

    final SetPasswordActivity activity;

    SetPasswordRunningTypeCallback(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
    }
}
