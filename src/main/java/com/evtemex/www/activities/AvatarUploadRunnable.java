/*
 * Runs on a worker thread and uploads the changed avatar and nickname for the user described by
 * the activity's userJson. Both requests carry userID and userToken as query parameters. The
 * nickname request depends on the activity's uploading flag, which AvatarUploadHandler sets from
 * the avatar result.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.os.Looper;

import com.loopj.android.http.RequestParams;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;

import java.io.FileNotFoundException;

import org.json.JSONException;

class AvatarUploadRunnable implements Runnable {
    final SetAvatarActivity activity;
    final boolean avatarChanged;
    final boolean nicknameChanged;

    AvatarUploadRunnable(SetAvatarActivity activity, boolean avatarChanged, boolean nicknameChanged) {
        this.activity = activity;
        this.avatarChanged = avatarChanged;
        this.nicknameChanged = nicknameChanged;
    }

    @Override
    public void run() {
        // Gives this worker thread a Looper so that the response handlers and dialogs created here
        // have a message queue.
        Looper.prepare();
        int userId = -1;
        String userToken = null;
        try {
            userId = Integer.parseInt(activity.userJson.getString("userID"));
            userToken = activity.userJson.getString("userToken");
        } catch (JSONException e) {
            e.printStackTrace();
            userToken = null;
            userId = -1;
        }
        // A userID that could not be read leaves -1, so no request is sent and the Looper never
        // starts.
        if (userId != -1) {
            if (avatarChanged) {
                String urlAvatar = ApiUrls.getAvatarUrl(activity, userId) + "&userID=" + userId + "&userToken=" + userToken;
                RequestParams params = new RequestParams();
                try {
                    params.put("avatar", activity.avatarFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                ProgressDialog dialog = DialogUtils.showProgressDialog(activity, null);
                HttpHelper.postSync(urlAvatar, params, new AvatarUploadHandler(this, dialog));
            }
            // If the avatar did not change, this flag keeps whatever value the activity already
            // held.
            if (activity.uploading && nicknameChanged) {
                String urlNickname = ApiUrls.getNickNameUrl(activity, userId) + "&userID=" + userId + "&userToken=" + userToken;
                RequestParams params = new RequestParams();
                params.put("nickName", activity.newNickname);
                ProgressDialog dialog = DialogUtils.showProgressDialog(activity, "正在设置昵称");
                HttpHelper.putSync(urlNickname, params, new NicknameUploadHandler(this, dialog));
            }
            // Blocks this thread while it processes messages queued for the handlers.
            Looper.loop();
        }
    }
}
