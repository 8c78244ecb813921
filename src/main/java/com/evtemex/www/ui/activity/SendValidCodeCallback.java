package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

import com.evtemex.www.R;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Reply of the SMS code request: once the code is sent the field's countdown starts.
 */
class SendValidCodeCallback extends StringCallback {

    final PhoneLoginActivity activity;
    final ProgressDialog dialog;

    SendValidCodeCallback(PhoneLoginActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Request request, Exception e) {
        dialog.dismiss();
        ToastUtils.show(activity, R.string.no_net_connection);
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        if (ResponseStatusParser.create(activity).parseStatus(response) == 200) {
            activity.mLoginView.startCountdown();
        }
    }
}
