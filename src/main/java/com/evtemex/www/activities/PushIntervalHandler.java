/*
 * Stores the push interval the server returns. On a 200 status it saves data.timeInterval as
 * PushTimeInterval and the current time in milliseconds as LastPushTime. A failed request, another
 * status or a JSON error leaves the preferences unchanged.
 */
package com.evtemex.www.activities;

import android.content.SharedPreferences;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PushIntervalHandler extends TextHttpResponseHandler {
    final MainActivity activity;
    final SharedPreferences preferences;

    PushIntervalHandler(MainActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        int resultStatus = activity.parser.parseStatus(responseString);
        if (resultStatus == 200) {
            try {
                JSONObject result = new JSONObject(responseString);
                JSONObject data = result.getJSONObject("data");
                // getInt throws JSONException if the field is missing, so neither value is
                // written.
                int timeInterval = data.getInt("timeInterval");
                SharedPreferences.Editor editor = preferences.edit();
                // Both values go through one editor, so they are saved together in a single
                // commit.
                editor.putInt("PushTimeInterval", timeInterval);
                editor.putLong("LastPushTime", System.currentTimeMillis());
                // commit writes synchronously on the callback's thread.
                editor.commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
