package com.evtemex.www.ui.activity;

import com.evtemex.www.R;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of /circle/focus (subscribe) or /circle/unfocus: on success the circle's state is the one asked
 * for and the button follows.
 */
class FocusCircleCallback extends StringCallback {

    final GroupContentActivity activity;
    final boolean subscribe;

    FocusCircleCallback(GroupContentActivity activity, boolean subscribe) {
        this.activity = activity;
        this.subscribe = subscribe;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity, R.string.no_net_connection);
    }

    @Override
    public void onResponse(String response) {
        try {
            if (ResponseStatusParser.create(activity).checkStatus(new JSONObject(response)) == 200) {
                activity.subscribed = subscribe;
                activity.updateSubscribeButton();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
