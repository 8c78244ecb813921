package com.evtemex.www.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.evtemex.www.adapter.MyThreadsAdapter;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * The user's posts ("data.list" of the type 0 list) replace the ones in the posts tab, two to a row
 * as on the user's threads screen. A failed request leaves the tab as it was.
 */
class TopicListCallback extends StringCallback {
    final MineFragment fragment;

    TopicListCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(fragment.getActivity()).checkStatus(json) == 200) {
                String list = json.getJSONObject("data").getJSONArray("list").toString();
                Topic[] topics = fragment.getGson().fromJson(list, Topic[].class);
                // The tab's list is built at the first reply; later replies (one per resume) refill
                // it.
                if (fragment.recycle_topic.getAdapter() == null) {
                    fragment.recycle_topic.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                    fragment.recycle_topic.setAdapter(new MyThreadsAdapter(fragment.getActivity()));
                }
                ((MyThreadsAdapter) fragment.recycle_topic.getAdapter()).replaceItems(Arrays.asList(topics));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
