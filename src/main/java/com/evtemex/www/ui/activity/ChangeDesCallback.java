package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.content.Intent;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the description update: on success returns the new text under "des" with RESULT_OK.
 * ChangeNicknameCallback returns the nickname the same way.
 */
class ChangeDesCallback extends StatusCallback<Activity> {

    final String key;
    final String value;

    ChangeDesCallback(ChangeDesActivity activity, String des) {
        this(activity, "des", des);
    }

    ChangeDesCallback(Activity activity, String key, String value) {
        super(activity);
        this.key = key;
        this.value = value;
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        Intent intent = new Intent();
        intent.putExtra(key, value);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
