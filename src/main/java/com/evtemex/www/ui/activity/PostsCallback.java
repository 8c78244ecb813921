package com.evtemex.www.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.evtemex.www.adapter.MyThreadsAdapter;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.util.ResponseStatusParser;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reply of OtherActivity's user's posts (type 0, data.list of articles): listed two per row in the
 * topic list.
 */
class PostsCallback extends StringCallback {

    final OtherActivity activity;

    PostsCallback(OtherActivity activity) {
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
            List<Topic> topics = activity.getGson().fromJson(list, new TypeToken<List<Topic>>() {
            }.getType());
            MyThreadsAdapter adapter = new MyThreadsAdapter(activity);
            adapter.replaceItems(topics);
            activity.recycle_topic.setLayoutManager(new LinearLayoutManager(activity));
            activity.recycle_topic.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
