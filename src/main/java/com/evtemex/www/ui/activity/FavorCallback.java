package com.evtemex.www.ui.activity;

import com.evtemex.www.R;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to adding or removing the favourite: shows the new state and hands it back to the caller.
 */
class FavorCallback extends StringCallback {

    final ArticleDetailActivity activity;
    final boolean cancel;

    FavorCallback(ArticleDetailActivity activity, boolean cancel) {
        this.activity = activity;
        this.cancel = cancel;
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
                activity.article.setIsFavorited(!cancel);
                activity.favorButton.setSelected(!cancel);
                // The favourites list drops an article that is no longer a favourite.
                activity.resultIntent.putExtra("favor", !cancel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
