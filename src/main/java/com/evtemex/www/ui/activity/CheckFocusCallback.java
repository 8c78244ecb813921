package com.evtemex.www.ui.activity;

import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of /circle/checkFocus: data.isfocus 1 marks the circle as subscribed.
 */
class CheckFocusCallback extends StringCallback {

    final GroupContentActivity activity;

    CheckFocusCallback(GroupContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                activity.subscribed = json.getJSONObject("data").optInt("isfocus") == 1;
                activity.updateSubscribeButton();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
