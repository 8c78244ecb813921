package com.evtemex.www.ui.activity;

import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the event's share templates: caches them and sorts them by platform.
 */
class ShareTemplateCallback extends StringCallback {

    final EventDetailActivity activity;

    ShareTemplateCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                String templates = json.getJSONObject("data").getString("list");
                // Kept for 30 minutes per event, as the screen reads them back.
                activity.prefs.edit()
                        .putString("template" + activity.eventId, templates)
                        .putLong("lastUpdateTime" + activity.eventId, System.currentTimeMillis())
                        .commit();
                activity.parseShareTemplates(templates);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
