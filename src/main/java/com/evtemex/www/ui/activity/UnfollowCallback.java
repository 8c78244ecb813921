package com.evtemex.www.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to unfollowing the user: 102 becomes 101 and 104 (friends) becomes 103; one fan less.
 */
class UnfollowCallback extends StatusCallback<UserActivity> {

    UnfollowCallback(UserActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        activity.followStatus = activity.followStatus == 104 ? 103 : 101;
        activity.wasUnfollowed = true;
        activity.fansCountView.setText(String.valueOf(Integer.parseInt(activity.fansCountView.getText().toString()) - 1));
        activity.refreshFollowButton();
    }
}
