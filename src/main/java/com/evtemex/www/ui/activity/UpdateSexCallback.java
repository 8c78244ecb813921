package com.evtemex.www.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the sex update: shows the new value in the profile list.
 */
class UpdateSexCallback extends StatusCallback<EditProfileActivity> {

    final int sex;

    UpdateSexCallback(EditProfileActivity activity, int sex) {
        super(activity);
        this.sex = sex;
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        activity.moreInfo.setSex(sex);
        activity.adapter.notifyDataSetChanged();
    }
}
