package com.evtemex.www.ui.activity;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Reply to the finish click statistics: nothing depends on it.
 */
class RunningTypeCallback2 extends StringCallback {

    final SetPassword2Activity activity;

    RunningTypeCallback2(SetPassword2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
    }
}
