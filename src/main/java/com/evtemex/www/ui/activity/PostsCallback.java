package com.evtemex.www.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.evtemex.www.adapter.MyThreadsAdapter;
import com.evtemex.www.bean.Topic;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reply of OtherActivity's user's posts (type 0, data.list of articles): listed two per row in the
 * topic list.
 */
class PostsCallback extends StatusCallback<OtherActivity> {

    PostsCallback(OtherActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Request request, Exception e) {
        e.printStackTrace();
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        String list = json.getJSONObject("data").getJSONArray("list").toString();
        List<Topic> topics = activity.getGson().fromJson(list, new TypeToken<List<Topic>>() {
        }.getType());
        MyThreadsAdapter adapter = new MyThreadsAdapter(activity);
        adapter.replaceItems(topics);
        activity.recycle_topic.setLayoutManager(new LinearLayoutManager(activity));
        activity.recycle_topic.setAdapter(adapter);
    }
}
