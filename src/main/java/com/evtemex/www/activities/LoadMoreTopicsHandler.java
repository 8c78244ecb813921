/*
 * Handles the reply for the next page of topics in HomeActivity. On a 200 status, it parses
 * data.list with Gson, appends the topics, refreshes the adapter and stores data.startTime. A page
 * shorter than pageSize sets refreshing and shows the end message. Failure, a non-200 status, a
 * null list or a JSON error each step pageNo back by one. Cancel, failure and success all clear
 * loadingMore.
 */
package com.evtemex.www.activities;

import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.R;
import com.evtemex.www.bean.Topic;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoadMoreTopicsHandler extends TextHttpResponseHandler {
    final HomeActivity activity;

    LoadMoreTopicsHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        // A cancel clears the loading flag but does not step pageNo back.
        activity.loadingMore = false;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        //如果失败则page-1
        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
        activity.loadingMore = false;
        // Steps back the page number for this failed load.
        activity.pageNo--;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            if (activity.parser.parseStatus(responseString) == 200) {
                JSONObject responseJSON = new JSONObject(responseString);
                JSONObject data = responseJSON.getJSONObject("data");
                String listStr = data.getString("list");
                // 将数据源设置到Adapter中
                Type topicListType = new LoadMoreTypeToken(this).getType();
                ArrayList<Topic> topicList = activity.gson.fromJson(listStr, topicListType);
                if (topicList != null) {
                    // For example, with a pageSize of 10 and 7 topics returned, this is the last
                    // page: refreshing becomes true and the end toast shows.
                    if (topicList.size() < activity.pageSize) {
                        activity.refreshing = true;
                        Toast.makeText(activity, R.string.msg_end, Toast.LENGTH_SHORT).show();
                    }
                    // Appends the topics, unlike the first-page handler, which clears the list
                    // first.
                    activity.topics.addAll(topicList);
                    activity.topicAdapter.notifyDataSetChanged();
                    activity.startTime = data.getInt("startTime");
                } else {
                    //如果返回的是空，则page-1
                    activity.pageNo--;
                }
            } else {
                activity.pageNo--;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.pageNo--;
        }
        // Runs after every success-path outcome, including the error branches above.
        activity.loadingMore = false;
    }

}
