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
 * Reply to the third-party login: a user without avatar or nickname sets them first, one without
 * tags picks tags; the others are saved with the login type and logged in to chat.
 */
class ThirdLoginCallback extends StringCallback {

    final ThirdLoginActivity activity;
    final ProgressDialog dialog;
    final int loginType;

    ThirdLoginCallback(ThirdLoginActivity activity, ProgressDialog dialog, int loginType) {
        this.activity = activity;
        this.dialog = dialog;
        this.loginType = loginType;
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
                JSONObject data = json.getJSONObject("data");
                String tags = data.getString("tags");
                if (data.isNull("avatar") || TextUtils.isEmpty(data.getString("avatar"))
                        || data.isNull("nickName") || TextUtils.isEmpty(data.getString("nickName"))) {
                    Intent intent = new Intent(activity, SetAvatarActivity.class);
                    intent.putExtra("dataJson", data.toString());
                    activity.startActivity(intent);
                } else if (TextUtils.isEmpty(tags) || "null".equals(tags)) {
                    Intent intent = new Intent(activity, SetPersonTagsActivity.class);
                    intent.putExtra("dataJson", data.toString());
                    activity.startActivity(intent);
                } else {
                    UserSession.getInstance().saveLoginState(activity, loginType, data);
                    LoginHelper.login(activity, data.getString("imID"), data.getString("imPassword"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
