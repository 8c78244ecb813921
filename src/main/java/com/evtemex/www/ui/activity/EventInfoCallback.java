package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.EventDetail;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the event info requested when the info screen opens: keeps the newer event detail.
 */
class EventInfoCallback extends StatusCallback<EventDetailActivity> {

    EventInfoCallback(EventDetailActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        activity.eventDetail = activity.getGson().fromJson(json.getJSONObject("data").toString(), EventDetail.class);
    }
}
