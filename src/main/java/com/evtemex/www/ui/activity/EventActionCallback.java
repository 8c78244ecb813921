package com.evtemex.www.ui.activity;

import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Reply to an event action report.
 */
class EventActionCallback extends StringCallback {

    final EventDetailActivity activity;

    EventActionCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        // Nothing to show: a failure is told by the parser.
        ResponseStatusParser.create(activity).parseStatus(response);
    }
}
