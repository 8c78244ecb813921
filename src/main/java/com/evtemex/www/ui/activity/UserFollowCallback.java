package com.evtemex.www.ui.activity;

import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to following the user: 101 becomes 102 and 103 (they follow me) becomes 104 (friends); one
 * fan more.
 */
class UserFollowCallback extends StringCallback {

    final UserActivity activity;

    UserFollowCallback(UserActivity activity) {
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
                activity.followStatus = activity.followStatus == 103 ? 104 : 102;
                activity.wasUnfollowed = false;
                activity.fansCountView.setText(String.valueOf(Integer.parseInt(activity.fansCountView.getText().toString()) + 1));
                activity.refreshFollowButton();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
