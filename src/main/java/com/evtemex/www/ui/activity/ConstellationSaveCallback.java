package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the constellation save: returns birthday, year and constellation with RESULT_OK and
 * closes the screen.
 */
class ConstellationSaveCallback extends StatusCallback<SelectBirthdayActivity> {

    ConstellationSaveCallback(SelectBirthdayActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        Intent data = new Intent();
        data.putExtra("birth", activity.birth);
        data.putExtra("year", activity.year);
        data.putExtra("constellation", activity.constellation);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
