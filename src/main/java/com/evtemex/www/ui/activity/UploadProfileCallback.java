package com.evtemex.www.ui.activity;

import com.evtemex.www.adapter.ProfileAdapter;
import com.evtemex.www.bean.UserBaseInfo;
import com.evtemex.www.bean.UserMoreInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the base profile request: with the extended info already loaded, fills the profile list.
 */
class UploadProfileCallback extends StatusCallback<EditProfileActivity> {

    final UserMoreInfo userInfo;

    UploadProfileCallback(EditProfileActivity activity, UserMoreInfo userInfo) {
        super(activity);
        this.userInfo = userInfo;
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        activity.baseInfo = activity.getGson().fromJson(json.getJSONObject("data").toString(), UserBaseInfo.class);
        activity.adapter = new ProfileAdapter(activity, userInfo, activity.baseInfo);
        activity.listView.setAdapter(activity.adapter);
    }
}
