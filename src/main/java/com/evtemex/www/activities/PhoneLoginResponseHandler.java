/*
 * Handles the phone login reply and routes the user by how complete the returned profile is. A
 * missing avatar or nickname leads to the avatar setup screen, and missing tags lead to the tags
 * screen. Both carry the raw data JSON. A complete profile is saved as the session, then
 * LoginHelper.login is called with the imID and imPassword fields. HTTP failures show the status
 * code in a toast.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.UserSession;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PhoneLoginResponseHandler extends TextHttpResponseHandler {

    final PhoneLoginActivity activity;

    final ProgressDialog dialog;

    PhoneLoginResponseHandler(PhoneLoginActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        dialog.dismiss();

        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        // Dismissed before parsing, so the dialog closes on every outcome, including parse errors.
        dialog.dismiss();

        try {
            // getString below throws if a key is absent. The catch logs it and shows a toast, and
            // the user stays on this screen.
            int responseStatus = activity.parser.parseStatus(response);

            // Any status other than 200 leaves the screen unchanged and shows no message.
            if (responseStatus == 200) {
                JSONObject responseJson = new JSONObject(response);
                JSONObject data = responseJson.getJSONObject("data");

                String avatar = data.getString("avatar");
                String nickName = data.getString("nickName");
                String tags = data.getString("tags");

                if (TextUtils.isEmpty(avatar) || TextUtils.isEmpty(nickName)) {
                    Intent intent = new Intent(activity, SetAvatarActivity.class);
                    intent.putExtra("dataJson", data.toString());
                    activity.startActivity(intent);
                } else if (TextUtils.isEmpty(tags) || "null".equals(tags)) {
                    Intent intent = new Intent(activity, TagsActivity.class);
                    intent.putExtra("pt", false);
                    intent.putExtra("dataJson", data.toString());
                    activity.startActivity(intent);
                } else {
                    UserSession session = UserSession.getInstance();
                    // Saves the data object as the session, with 1 as the second argument, before
                    // LoginHelper.login runs.
                    session.saveLoginState(activity, 1, data);

                    // imID and imPassword are read only on this branch, so profiles sent to a
                    // setup screen don't need them.
                    String imId = data.getString("imID");
                    String imPassword = data.getString("imPassword");
                    LoginHelper.login(activity, imId, imPassword);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "数据解析出错", Toast.LENGTH_SHORT).show();
        }
    }

}
