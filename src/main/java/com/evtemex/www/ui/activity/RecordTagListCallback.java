package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Tag;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to /tag/list: offers the tag names as suggestions.
 */
class RecordTagListCallback extends StatusCallback<SetRecordTagsActivity> {

    RecordTagListCallback(SetRecordTagsActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        ArrayList<Tag> tags = activity.getGson().fromJson(json.getJSONObject("data").getString("list"),
                new TypeToken<ArrayList<Tag>>() {
                }.getType());
        ArrayList<String> names = new ArrayList<>();
        for (Tag tag : tags) {
            names.add(tag.getName());
        }
        SetRecordTagsActivity.invokeShowTagSuggestions(activity, names);
    }
}
