package com.evtemex.www.ui.activity;

import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the event's share templates: caches them and sorts them by platform.
 */
class ShareTemplateCallback extends StatusCallback<EventDetailActivity> {

    ShareTemplateCallback(EventDetailActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        String templates = json.getJSONObject("data").getString("list");
        // Kept for 30 minutes per event, as the screen reads them back.
        activity.prefs.edit()
                .putString("template" + activity.eventId, templates)
                .putLong("lastUpdateTime" + activity.eventId, System.currentTimeMillis())
                .commit();
        activity.parseShareTemplates(templates);
    }
}
