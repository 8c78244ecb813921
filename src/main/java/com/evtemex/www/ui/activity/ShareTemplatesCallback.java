package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.ShareTemplate;
import com.evtemex.www.util.ResponseStatusParser;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reply of the post share templates (data.list): kept for the Weibo and Moments shares after
 * posting.
 */
class ShareTemplatesCallback extends StringCallback {

    final PostContentActivity activity;

    ShareTemplatesCallback(PostContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) != 200) {
                return;
            }
            String list = json.getJSONObject("data").getJSONArray("list").toString();
            List<ShareTemplate> templates = activity.getGson().fromJson(list,
                    new TypeToken<List<ShareTemplate>>() {
                    }.getType());
            activity.shareTemplates.addAll(templates);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
