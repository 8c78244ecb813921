package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.PresetTag;
import com.evtemex.www.util.ResponseStatusParser;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reply of /tag/search (data.list of tags): listed under the typed text in NewSearchActivity.
 */
class SearchResponseCallback extends StringCallback {

    final NewSearchActivity activity;

    SearchResponseCallback(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) != 200) {
                return;
            }
            String list = json.getJSONObject("data").getJSONArray("list").toString();
            List<PresetTag> tags = activity.getGson().fromJson(list, new TypeToken<List<PresetTag>>() {
            }.getType());
            activity.tagAdapter.setItems(tags);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
