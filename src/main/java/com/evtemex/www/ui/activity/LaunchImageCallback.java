package com.evtemex.www.ui.activity;

import android.text.TextUtils;

import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to /system/launchimage: downloads the launch image into the splash file when it is not the
 * one downloaded last time, so the next launch shows it.
 */
class LaunchImageCallback extends StringCallback {

    final SplashActivity activity;

    LaunchImageCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        // The current image stays.
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                String img = json.getJSONObject("data").optString("img");
                if (!TextUtils.isEmpty(img) && !img.equals(activity.prefs.get("splashUrl", ""))) {
                    activity.downloadSplash(img);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
