package com.evtemex.www.ui.activity;

import com.evtemex.www.util.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the avatar upload: shows the new avatar in the profile list and stores the uploaded one
 * in the session.
 */
class AvatarUploadCallback extends StatusCallback<EditProfileActivity> {

    AvatarUploadCallback(EditProfileActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        // The list shows the cropped file that was just uploaded.
        activity.moreInfo.setAvatar(activity.avatarUrl);
        activity.adapter.notifyDataSetChanged();
        UserSession.getInstance().setAvatar(activity, json.getJSONObject("data").getString("avatar"));
    }
}
