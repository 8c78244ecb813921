/*
 * Handles the nickname PUT sent by AvatarUploadRunnable and, on a 200 status, decides the user's
 * next step from the activity's userJson. If the user has tags, it saves the login state and logs
 * in to the chat service with the imID and imPassword from that JSON. Otherwise it opens
 * TagsActivity and passes the whole JSON along. Failures only dismiss the dialog and show the HTTP
 * code, and unlike the avatar handler they leave the uploading flag untouched.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.UserSession;

import org.apache.http.Header;
import org.json.JSONException;

class NicknameUploadHandler extends TextHttpResponseHandler {
    final AvatarUploadRunnable uploader;
    final ProgressDialog dialog;

    NicknameUploadHandler(AvatarUploadRunnable uploader, ProgressDialog dialog) {
        this.uploader = uploader;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dialog.dismiss();
        Toast.makeText(uploader.activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        dialog.dismiss();
        ResponseStatusParser parser = ResponseStatusParser.create(uploader.activity);
        if (parser.parseStatus(responseString) == 200) {
            try {
                String tags = uploader.activity.userJson.getString("tags");
                // users without tags pick them first
                if (TextUtils.isEmpty(tags) || "null".equals(tags)) {
                    Intent intent = new Intent(uploader.activity, TagsActivity.class);
                    // "pt" is passed as false, together with the serialized user JSON, for
                    // TagsActivity to read.
                    intent.putExtra("pt", false);
                    intent.putExtra("dataJson", uploader.activity.userJson.toString());
                    uploader.activity.startActivity(intent);
                } else {
                    // The state is saved before the chat login starts.
                    UserSession.getInstance().saveLoginState(uploader.activity, 1, uploader.activity.userJson);
                    String imId = uploader.activity.userJson.getString("imID");
                    String password = uploader.activity.userJson.getString("imPassword");
                    LoginHelper.login(uploader.activity, imId, password);
                }
            } catch (JSONException e) {
                // A missing key is logged and shown as a toast, and the user stays on this screen.
                e.printStackTrace();
                Toast.makeText(uploader.activity, "数据解析出错", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
