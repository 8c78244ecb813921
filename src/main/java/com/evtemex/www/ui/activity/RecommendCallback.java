package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

import com.evtemex.www.bean.Topic;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reply to the recommended topics (the first five): the recommend tab shows them.
 */
class RecommendCallback extends VoteCallback {

    RecommendCallback(EventDetailActivity activity, ProgressDialog dialog) {
        super(activity, dialog);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        List<Topic> list = activity.getGson().fromJson(json.getJSONObject("data").getString("list"),
                new TypeToken<List<Topic>>() {
                }.getType());
        activity.topics.clear();
        activity.topics.addAll(list);
        if ("推荐".equals(activity.headerTabs.getCurrentTabName())) {
            activity.adapter.setMode(2);
        }
    }
}
