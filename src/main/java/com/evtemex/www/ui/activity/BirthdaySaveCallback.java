package com.evtemex.www.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the birthday save: on success the constellation is saved next.
 */
class BirthdaySaveCallback extends StatusCallback<SelectBirthdayActivity> {

    BirthdaySaveCallback(SelectBirthdayActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        activity.saveConstellation();
    }
}
