package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.util.UserSession;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the nickname save: goes on to the tags screen, or logs in when the user has tags.
 */
class NicknameUploadCallback extends StringCallback {

    final SetAvatarActivity activity;
    final ProgressDialog dialog;

    NicknameUploadCallback(SetAvatarActivity activity, ProgressDialog dialog) {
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
                activity.userJson.put("nickName", activity.nickname);
                String tags = activity.userJson.getString("tags");
                // Users without tags pick them next; the others are logged in with the user JSON.
                if (TextUtils.isEmpty(tags) || "null".equals(tags)) {
                    Intent intent = new Intent(activity, SetPersonTagsActivity.class);
                    intent.putExtra("dataJson", activity.userJson.toString());
                    activity.startActivity(intent);
                } else {
                    UserSession.getInstance().saveLoginState(activity, 1, activity.userJson);
                    LoginHelper.login(activity, activity.userJson.getString("imID"), activity.userJson.getString("imPassword"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show(activity, "访问出错");
        }
    }
}
