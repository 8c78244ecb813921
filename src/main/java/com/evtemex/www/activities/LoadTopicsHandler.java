/*
 * Handles the first-page and refresh load of topics for HomeActivity. Both outcomes dismiss the
 * progress dialog, clear showProgress and stop the refresh indicator. A failure shows its message
 * as a toast and in the error layout, and hides the list. A 200 reply either shows the
 * empty-content message or replaces the topics and shows the list, then stores startTime. A
 * non-200 reply leaves the views as they were. A cancel only stops the refresh indicator and
 * leaves the dialog open.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.bean.Topic;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载话题列表的Http回调处理
 */
class LoadTopicsHandler extends TextHttpResponseHandler {
    final HomeActivity activity;
    final ProgressDialog dialog;

    LoadTopicsHandler(HomeActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        super.onCancel();
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dialog.dismiss();
        activity.showProgress = false;
        String error;
        // A status code of 0, which carries no HTTP response, is reported as a timeout. Any other
        // code is shown in brackets, as in 访问出错[500].
        if (statusCode == 0) {
            error = "获取数据超时，请刷新重试";
        } else {
            error = "访问出错[" + statusCode + "]";
        }
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        activity.refreshLayout.setRefreshing(false);
        //显示错误页面
        activity.errorText.setText(error);
        activity.errorLayout.setVisibility(View.VISIBLE);
        activity.topicList.setVisibility(View.GONE);
    }


    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        dialog.dismiss();
        activity.showProgress = false;
        try {
            if (activity.parser.parseStatus(responseString) == 200) {
                JSONObject responseJSON = new JSONObject(responseString);
                JSONObject data = responseJSON.getJSONObject("data");
                String listStr = data.getString("list");
                // 将数据源设置到Adapter中
                Type topicListType = new TopicListTypeToken(this).getType();
                ArrayList<Topic> topicList = activity.gson.fromJson(listStr, topicListType);
                // A null or empty list replaces the list view with the empty-content message.
                if (topicList == null || topicList.size() == 0) {
                    activity.errorText.setText("没有内容");
                    activity.errorLayout.setVisibility(View.VISIBLE);
                    activity.topicList.setVisibility(View.GONE);
                } else {
                    //如果返回的列表大小小于单页数量，则标记为不可刷新，以后也显示尽头信息
                    if (topicList.size() < activity.pageSize) {
                        activity.refreshing = true;
                    }
                    //显示列表
                    activity.topicList.setVisibility(View.VISIBLE);
                    activity.errorLayout.setVisibility(View.GONE);
                    // Cleared first, so a refresh replaces the old topics rather than appending to
                    // them.
                    activity.topics.clear();
                    activity.topics.addAll(topicList);
                    activity.topicAdapter.notifyDataSetChanged();
                }
                // Read even when the list was empty. A missing startTime throws and is caught
                // below.
                activity.startTime = data.getInt("startTime");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.refreshLayout.setRefreshing(false);
    }
}
