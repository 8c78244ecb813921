package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.PresetTag;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to /tag/search: shows the matching tags under the add row.
 */
class SearchResultCallback extends StatusCallback<SearchTagActivity> {

    SearchResultCallback(SearchTagActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        ArrayList<PresetTag> tags = activity.getGson().fromJson(json.getJSONObject("data").getString("list"),
                new TypeToken<ArrayList<PresetTag>>() {
                }.getType());
        activity.adapter.setItems(tags);
    }
}
