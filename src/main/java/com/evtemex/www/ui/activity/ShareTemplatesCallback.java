package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.ShareTemplate;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reply of the post share templates (data.list): kept for the Weibo and Moments shares after
 * posting.
 */
class ShareTemplatesCallback extends StatusCallback<PostContentActivity> {

    ShareTemplatesCallback(PostContentActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Request request, Exception e) {
        e.printStackTrace();
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        String list = json.getJSONObject("data").getJSONArray("list").toString();
        List<ShareTemplate> templates = activity.getGson().fromJson(list,
                new TypeToken<List<ShareTemplate>>() {
                }.getType());
        activity.shareTemplates.addAll(templates);
    }
}
