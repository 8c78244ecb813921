package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Tag;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to /tag/list: offers the tag names as suggestions.
 */
class RecordTagListCallback extends StringCallback {

    final SetRecordTagsActivity activity;

    RecordTagListCallback(SetRecordTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity, "访问出错");
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                ArrayList<Tag> tags = activity.getGson().fromJson(json.getJSONObject("data").getString("list"),
                        new TypeToken<ArrayList<Tag>>() {
                        }.getType());
                ArrayList<String> names = new ArrayList<>();
                for (Tag tag : tags) {
                    names.add(tag.getName());
                }
                SetRecordTagsActivity.invokeShowTagSuggestions(activity, names);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
