package com.evtemex.www.ui.activity;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to a form sent from a screen (feedback, invite code): closes the screen once it is accepted.
 */
class CloseOnSuccessCallback extends StatusCallback<Activity> {

    CloseOnSuccessCallback(Activity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        activity.finish();
    }
}
