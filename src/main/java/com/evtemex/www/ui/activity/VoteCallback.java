package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

import com.evtemex.www.bean.EventVote;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the event's vote: the vote tab shows its options and counts. RecommendCallback shows
 * the recommended topics the same way.
 */
class VoteCallback extends StringCallback {

    final EventDetailActivity activity;
    final ProgressDialog dialog;

    VoteCallback(EventDetailActivity activity, ProgressDialog dialog) {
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
                onAccepted(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void onAccepted(JSONObject json) throws JSONException {
        activity.vote = activity.getGson().fromJson(json.getJSONObject("data").toString(), EventVote.class);
        if ("投票".equals(activity.headerTabs.getCurrentTabName())) {
            activity.adapter.setMode(0);
        }
    }
}
