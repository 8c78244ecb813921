/*
 * Replaces the search results with the first page. The refresh spinner is stopped on cancel,
 * failure and at the end of success.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.evtemex.www.bean.Topic;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SearchResultRefreshHandler extends JsonHttpResponseHandler {
    final SearchResultActivity activity;

    SearchResultRefreshHandler(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // Routes the JSON failure variant to the string variant, which stops the spinner.
        onFailure(statusCode, headers, (String) null, throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            if (activity.parser.checkStatus(response) == 200) {
                JSONObject data = response.getJSONObject("data");
                Type type = new SearchResultTopicsTypeToken(this).getType();
                ArrayList<Topic> topics = (ArrayList<Topic>) activity.gson.fromJson(data.getString("list"), type);
                // A null or empty list swaps the grid for the empty view and leaves the old topics
                // in place.
                if (topics == null || topics.size() == 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                } else {
                    // a short page means there is nothing more to load
                    if (topics.size() < activity.pageSize) {
                        activity.refreshing = true;
                    }
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                    // Clearing before addAll makes a refresh replace the results instead of
                    // appending to them.
                    activity.topics.clear();
                    activity.topics.addAll(topics);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is reached after a JSON error or a non-200 status as well.
        activity.refreshLayout.setRefreshing(false);
    }
}
