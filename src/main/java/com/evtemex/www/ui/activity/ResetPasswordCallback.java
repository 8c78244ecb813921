package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the password reset: on success closes the screen with RESULT_OK.
 */
class ResetPasswordCallback extends StringCallback {

    final SetPassword2Activity activity;
    final ProgressDialog dialog;

    ResetPasswordCallback(SetPassword2Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Request request, Exception e) {
        dialog.dismiss();
        ToastUtils.show(activity, "访问出错");
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show(activity, "访问出错");
        }
    }
}
