package com.evtemex.www.ui.activity;

import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of /circle/checkFocus: data.isfocus 1 marks the circle as subscribed.
 */
class CheckFocusCallback extends StatusCallback<GroupContentActivity> {

    CheckFocusCallback(GroupContentActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Request request, Exception e) {
        e.printStackTrace();
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        activity.subscribed = json.getJSONObject("data").optInt("isfocus") == 1;
        activity.updateSubscribeButton();
    }
}
