package com.evtemex.www.ui.activity;

import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the score reload: keeps the article's score, which goes back to the caller under "temp".
 */
class ScoreCallback extends StringCallback {

    final ArticleDetailActivity activity;

    ScoreCallback(ArticleDetailActivity activity) {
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
                activity.score = json.getJSONObject("data").getInt("scoreNum");
                activity.resultIntent.putExtra("temp", activity.score);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
