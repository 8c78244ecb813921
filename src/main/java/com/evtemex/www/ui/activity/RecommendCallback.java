package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

import com.evtemex.www.bean.Topic;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the recommended topics (the first five): the recommend tab shows them.
 */
class RecommendCallback extends StringCallback {

    final EventDetailActivity activity;
    final ProgressDialog dialog;

    RecommendCallback(EventDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Request request, Exception e) {
        dialog.dismiss();
        activity.refreshLayout.endRefreshing();
        ToastUtils.show(activity, "访问出错");
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        activity.refreshLayout.endRefreshing();
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                List<Topic> list = activity.getGson().fromJson(json.getJSONObject("data").getString("list"),
                        new TypeToken<List<Topic>>() {
                        }.getType());
                activity.topics.clear();
                activity.topics.addAll(list);
                if ("推荐".equals(activity.headerTabs.getCurrentTabName())) {
                    activity.adapter.setMode(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
