package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.EventDetail;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the event info requested when the info screen opens: keeps the newer event detail.
 */
class EventInfoCallback extends StringCallback {

    final EventDetailActivity activity;

    EventInfoCallback(EventDetailActivity activity) {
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
                activity.eventDetail = activity.getGson().fromJson(json.getJSONObject("data").toString(), EventDetail.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
