package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.util.UserSession;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to binding the phone (type 2): stores the number as verified and closes the screen with
 * RESULT_OK.
 */
class SubmitRegisterCallback extends StringCallback {

    final RegisterActivity activity;
    final ProgressDialog dialog;
    final String phone;

    SubmitRegisterCallback(RegisterActivity activity, ProgressDialog dialog, String phone) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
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
                UserSession.getInstance().setMobilePhone(activity, phone);
                UserSession.getInstance().setMobileValid(activity, true);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
