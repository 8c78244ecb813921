package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

import com.evtemex.www.R;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the post upload (data = the new article or record): goes on to the chosen shares,
 * which end at MainActivity.
 */
class PostContentCallback extends StringCallback {

    final PostContentActivity activity;
    final ProgressDialog dialog;

    PostContentCallback(PostContentActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Request request, Exception e) {
        dialog.dismiss();
        ToastUtils.show(activity, R.string.no_net_connection);
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) != 200) {
                return;
            }
            Topic topic = activity.getGson().fromJson(json.getJSONObject("data").toString(), Topic.class);
            activity.shareToWeibo(topic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
