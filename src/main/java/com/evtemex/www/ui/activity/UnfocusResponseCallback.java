package com.evtemex.www.ui.activity;

import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of unfollowing OtherActivity's user (DELETE /user/focus/{id}): the user is no longer
 * followed and the button says so.
 */
class UnfocusResponseCallback extends StringCallback {

    final OtherActivity activity;

    UnfocusResponseCallback(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(String response) {
        try {
            if (ResponseStatusParser.create(activity).checkStatus(new JSONObject(response)) != 200) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        activity.userInfo.setIsMeFocused(false);
        activity.relationState = null;
        activity.tv_otherfocus.setText("关注");
    }
}
