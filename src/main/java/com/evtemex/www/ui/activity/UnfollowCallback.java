package com.evtemex.www.ui.activity;

import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to unfollowing the user: 102 becomes 101 and 104 (friends) becomes 103; one fan less.
 */
class UnfollowCallback extends StringCallback {

    final UserActivity activity;

    UnfollowCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity, "访问出错");
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                activity.followStatus = activity.followStatus == 104 ? 103 : 101;
                activity.wasUnfollowed = true;
                activity.fansCountView.setText(String.valueOf(Integer.parseInt(activity.fansCountView.getText().toString()) - 1));
                activity.refreshFollowButton();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
