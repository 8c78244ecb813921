/*
 * Appends the next page of search results. The activity's noMoreData flag serves as an in-flight
 * marker: it is set in onStart and cleared on cancel, failure and success, and
 * SearchResultScrollListener does not load while it is set. A page shorter than pageSize sets the
 * refreshing flag, which also stops the scroll listener from loading more.
 */
package com.evtemex.www.activities;

import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.evtemex.www.R;
import com.evtemex.www.bean.Topic;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SearchResultLoadMoreHandler extends JsonHttpResponseHandler {
    final SearchResultActivity activity;

    SearchResultLoadMoreHandler(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        activity.noMoreData = false;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
        activity.noMoreData = false;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // Routes the JSON failure variant to the string variant, which clears the in-flight flag.
        onFailure(statusCode, headers, (String) null, throwable);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.noMoreData = true;
        Toast.makeText(activity, "加载更多", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            if (activity.parser.checkStatus(response) == 200) {
                JSONObject data = response.getJSONObject("data");
                Type type = new SearchResultMoreTypeToken(this).getType();
                ArrayList<Topic> topics = (ArrayList<Topic>) activity.gson.fromJson(data.getString("list"), type);
                if (topics != null) {
                    // For example, with pageSize 10, a page of 4 sets refreshing and shows the
                    // no-more toast, and the 4 topics are still appended.
                    if (topics.size() < activity.pageSize) {
                        activity.refreshing = true;
                        Toast.makeText(activity, R.string.nomore, Toast.LENGTH_SHORT).show();
                    }
                    activity.topics.addAll(topics);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after parse errors and non-200 statuses too, so a failed page never blocks
        // later loads.
        activity.noMoreData = false;
    }
}
