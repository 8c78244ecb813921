package com.evtemex.www.ui.activity;

import android.app.Activity;

import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to a screen's request: a failed request says "访问出错", a status 200 reply goes to
 * onAccepted, and any other status or an unreadable reply leaves the screen as it is.
 */
abstract class StatusCallback<A extends Activity> extends StringCallback {

    final A activity;

    StatusCallback(A activity) {
        this.activity = activity;
    }

    abstract void onAccepted(JSONObject json) throws JSONException;

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity, "访问出错");
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                onAccepted(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
