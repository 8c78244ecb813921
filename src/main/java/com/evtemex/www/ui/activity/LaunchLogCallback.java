package com.evtemex.www.ui.activity;

import com.evtemex.www.util.PreferenceHelper;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to /app/launchlog: keeps the gap in hours until the next report and the time of this one.
 */
class LaunchLogCallback extends StringCallback {

    final ThirdLoginActivity activity;
    final PreferenceHelper prefs;

    LaunchLogCallback(ThirdLoginActivity activity, PreferenceHelper prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                prefs.putInt("PushTimeInterval", json.getJSONObject("data").getInt("timeInterval"));
                prefs.putLong("LastPushTime", System.currentTimeMillis());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
