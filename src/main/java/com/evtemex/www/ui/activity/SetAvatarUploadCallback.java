package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the avatar upload: on success the uploaded avatar goes into the user JSON that the login
 * saves, and the nickname is saved next.
 */
class SetAvatarUploadCallback extends StringCallback {

    final SetAvatarActivity activity;
    final ProgressDialog dialog;
    final int userId;
    final String userToken;

    SetAvatarUploadCallback(SetAvatarActivity activity, ProgressDialog dialog, int userId, String userToken) {
        this.activity = activity;
        this.dialog = dialog;
        this.userId = userId;
        this.userToken = userToken;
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
                activity.userJson.put("avatar", json.getJSONObject("data").getString("avatar"));
                if (activity.checkNickname()) {
                    activity.updateNickname(userId, userToken);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
