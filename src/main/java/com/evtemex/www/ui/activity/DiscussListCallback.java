package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

import com.evtemex.www.bean.EventDiscuss;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to a page of discussions: a refresh replaces the list, a further page is appended; the
 * discussion tab shows them.
 */
class DiscussListCallback extends StringCallback {

    final EventDetailActivity activity;
    final ProgressDialog dialog;
    final boolean refresh;

    DiscussListCallback(EventDetailActivity activity, ProgressDialog dialog, boolean refresh) {
        this.activity = activity;
        this.dialog = dialog;
        this.refresh = refresh;
    }

    @Override
    public void onError(Request request, Exception e) {
        dialog.dismiss();
        activity.refreshLayout.endRefreshing();
        activity.setLoadMoreState(0);
        ToastUtils.show(activity, "访问出错");
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        activity.refreshLayout.endRefreshing();
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                List<EventDiscuss> list = activity.getGson().fromJson(json.getJSONObject("data").getString("list"),
                        new TypeToken<List<EventDiscuss>>() {
                        }.getType());
                if (refresh) {
                    activity.discusses.clear();
                }
                activity.discusses.addAll(list);
                // Pages hold 20 discussions; a shorter page is the last one.
                activity.setLoadMoreState(list.size() < 20 ? 2 : 0);
                if ("讨论".equals(activity.headerTabs.getCurrentTabName())) {
                    activity.adapter.setMode(1);
                }
            } else {
                activity.setLoadMoreState(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.setLoadMoreState(0);
            ToastUtils.show(activity, "访问出错");
        }
    }
}
