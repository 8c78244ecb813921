package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Person;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the user's profile: fills the header and title bar.
 */
class UserProfileCallback extends StatusCallback<UserActivity> {

    UserProfileCallback(UserActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        Person person = activity.getGson().fromJson(json.getJSONObject("data").toString(), Person.class);
        activity.userIdText = person.imID;
        activity.bindUser(person);
    }
}
