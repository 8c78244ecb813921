package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.evtemex.www.R;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.util.UserSession;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Reply of the phone verification: the verified phone is stored, marked valid and returned under
 * "phone" with RESULT_OK.
 */
class ValidatePhoneCallback extends StringCallback {

    final PhoneLoginActivity activity;
    final ProgressDialog dialog;
    final String phone;

    ValidatePhoneCallback(PhoneLoginActivity activity, ProgressDialog dialog, String phone) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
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
            UserSession.getInstance().setMobilePhone(activity, phone);
            UserSession.getInstance().setMobileValid(activity, true);
            Intent intent = new Intent();
            intent.putExtra("phone", phone);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
