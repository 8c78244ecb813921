package com.evtemex.www.ui.activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the event's header request: loads the header image and the rules image behind the question mark.
 */
class ActivityImageCallback extends StatusCallback<EventActivity> {

    ActivityImageCallback(EventActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        JSONObject data = json.getJSONObject("data");
        Glide.with(activity).load(data.getString("img")).diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.titleImage);
        // The rules are an image shown in the question dialog.
        activity.questionText = data.getString("question");
        Glide.with(activity).load(activity.questionText).diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.dialogImage);
    }
}
