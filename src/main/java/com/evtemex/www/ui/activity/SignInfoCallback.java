package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.SignInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the remedy: the restored streak is shown in the note.
 */
class SignInfoCallback extends StatusCallback<SignActivity> {

    SignInfoCallback(SignActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        SignInfo info = activity.getGson().fromJson(json.getJSONObject("data").toString(), SignInfo.class);
        activity.signDateNum = info.getSignDateNum();
        activity.signPercent = info.getSignPercent();
        activity.updateNoteText(info.getSignDateNum(), info.getSignPercent(), info.getTodaySigin());
    }
}
