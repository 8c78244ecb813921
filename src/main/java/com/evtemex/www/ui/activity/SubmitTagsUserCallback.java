package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.util.UserSession;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to saving the new user's tags: saves the login with the user JSON and logs in to chat.
 */
class SubmitTagsUserCallback extends StringCallback {

    final SetPersonTagsActivity activity;
    final ProgressDialog dialog;

    SubmitTagsUserCallback(SetPersonTagsActivity activity, ProgressDialog dialog) {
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
                activity.userJson.put("tags", activity.selectedTags);
                UserSession.getInstance().saveLoginState(activity, 1, activity.userJson);
                LoginHelper.login(activity, activity.userJson.getString("imID"), activity.userJson.getString("imPassword"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
