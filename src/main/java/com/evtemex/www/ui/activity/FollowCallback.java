package com.evtemex.www.ui.activity;

import com.evtemex.www.R;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to following the author: shows the new relation.
 */
class FollowCallback extends StringCallback {

    final ArticleDetailActivity activity;

    FollowCallback(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.make(activity, R.string.no_net_connection).show();
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                activity.focusStatus = json.getJSONObject("data").getInt("focusStatus");
                activity.article.setFocusStatus(activity.focusStatus);
                activity.updateFollowButtons();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
