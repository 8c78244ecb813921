package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.PresetTag;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reply of /tag/search (data.list of tags): listed under the typed text in NewSearchActivity.
 */
class SearchResponseCallback extends StatusCallback<NewSearchActivity> {

    SearchResponseCallback(NewSearchActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Request request, Exception e) {
        e.printStackTrace();
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        String list = json.getJSONObject("data").getJSONArray("list").toString();
        List<PresetTag> tags = activity.getGson().fromJson(list, new TypeToken<List<PresetTag>>() {
        }.getType());
        activity.tagAdapter.setItems(tags);
    }
}
