package com.evtemex.www.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to following the user: 101 becomes 102 and 103 (they follow me) becomes 104 (friends); one
 * fan more.
 */
class UserFollowCallback extends StatusCallback<UserActivity> {

    UserFollowCallback(UserActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        activity.followStatus = activity.followStatus == 103 ? 104 : 102;
        activity.wasUnfollowed = false;
        activity.fansCountView.setText(String.valueOf(Integer.parseInt(activity.fansCountView.getText().toString()) + 1));
        activity.refreshFollowButton();
    }
}
