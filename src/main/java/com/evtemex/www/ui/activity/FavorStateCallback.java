package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.ShareTemplate;
import com.evtemex.www.util.ResponseStatusParser;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the article's share data (scene 1): the share templates used by the share sheet. The
 * favourite state itself comes with the page's article.
 */
class FavorStateCallback extends StringCallback {

    final ArticleDetailActivity activity;

    FavorStateCallback(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                List<ShareTemplate> templates = activity.getGson().fromJson(json.getString("data"),
                        new TypeToken<List<ShareTemplate>>() {
                        }.getType());
                activity.shareTemplates.clear();
                activity.shareTemplates.addAll(templates);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
