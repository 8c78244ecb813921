package com.evtemex.www.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to a vote: reloads the vote, so the choice and the new counts show.
 */
class VoteSubmitCallback extends StatusCallback<EventDetailActivity> {

    VoteSubmitCallback(EventDetailActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        activity.loadVotes(false);
    }
}
