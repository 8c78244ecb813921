package com.evtemex.www.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the avatar upload: shows the new avatar in the profile list.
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
    }
}
