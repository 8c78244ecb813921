package com.evtemex.www.ui.activity;

import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the SMS code request: on success starts the resend countdown.
 */
class RegisterValidCodeCallback extends StringCallback {

    final RegisterActivity activity;

    RegisterValidCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.progressDialog.dismiss();
        ToastUtils.show(activity, "访问出错");
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                activity.startCountdown();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
