package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.util.UserSession;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of a phone login (NewPhoneLoginActivity: phone and password; PhoneLoginActivity: phone
 * and SMS code). A profile without avatar or nickname goes to avatar setup, one without tags to
 * tag setup (both get the user as "dataJson"); a complete one saves the login and signs in to IM.
 */
class PhoneLoginCallback extends StringCallback {

    final Activity activity;
    final ProgressDialog dialog;
    final String phone;

    PhoneLoginCallback(NewPhoneLoginActivity activity, ProgressDialog dialog, String phone) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
    }

    PhoneLoginCallback(PhoneLoginActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = null;
    }

    @Override
    public void onError(Request request, Exception e) {
        dialog.dismiss();
        ToastUtils.show(activity, R.string.no_net_connection);
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) != 200) {
                return;
            }
            JSONObject data = json.getJSONObject("data");
            if (activity instanceof NewPhoneLoginActivity) {
                ((NewPhoneLoginActivity) activity).jsonObject = data;
            }
            String tags = data.optString("tags");
            if (TextUtils.isEmpty(data.optString("avatar")) || TextUtils.isEmpty(data.optString("nickName"))) {
                Intent intent = new Intent(activity, SetAvatarActivity.class);
                intent.putExtra("dataJson", data.toString());
                activity.startActivity(intent);
            } else if (TextUtils.isEmpty(tags) || "null".equals(tags)) {
                Intent intent = new Intent(activity, SetPersonTagsActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("dataJson", data.toString());
                activity.startActivity(intent);
            } else {
                NewleApplication.getInstance().setUser(data, 1);
                if (phone != null) {
                    UserSession.getInstance().setMobilePhone(activity, phone);
                }
                LoginHelper.login(activity, data.getString("imID"), data.getString("imPassword"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
