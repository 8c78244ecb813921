/*
 * Fills the person screen's header from the user info reply. On status 200 the data field is
 * parsed with the activity's Gson into a UserBaseInfo. Its avatar, nickname, follow count and fan
 * count go into the activity's views. HTTP failures dismiss the progress dialog and show the
 * status code. Other statuses and parse errors leave the views as they were.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.bean.UserBaseInfo;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UserInfoResponseHandler extends TextHttpResponseHandler {

    final PersonActivity activity;

    final ProgressDialog dialog;

    UserInfoResponseHandler(PersonActivity activity, ProgressDialog dialog) {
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
        dialog.dismiss();

        try {
            ResponseStatusParser statusParser =
                    ResponseStatusParser.create(activity);

            if (statusParser.parseStatus(response) == 200) {
                JSONObject responseJson = new JSONObject(response);
                // data is read as text so Gson can parse it; a missing data key throws and is only
                // logged.
                String dataJson = responseJson.getString("data");
                UserBaseInfo user = activity.gson.fromJson(dataJson, UserBaseInfo.class);

                // Gson returns null for JSON null or empty input, so views are updated only when
                // an object was produced.
                if (user != null) {
                    activity.imageLoader.displayImage(
                            user.getAvatar(), activity.avatarView, activity.avatarOptions);
                    activity.nicknameView.setText(user.getNickName());
                    // Counts are appended to an empty string because setText with an int would be
                    // taken as a string resource id.
                    activity.followingView.setText(user.getFocusCount() + "");
                    activity.fansView.setText(user.getFansCount() + "");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
