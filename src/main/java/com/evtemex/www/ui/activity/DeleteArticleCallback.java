package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

import com.evtemex.www.R;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the deleted article: leaves the screen, telling the caller to drop the article.
 */
class DeleteArticleCallback extends StringCallback {

    final ArticleDetailActivity activity;
    final ProgressDialog dialog;

    DeleteArticleCallback(ArticleDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Request request, Exception e) {
        dialog.dismiss();
        ToastUtils.make(activity, R.string.no_net_connection).show();
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                activity.resultIntent.putExtra("deleted", true);
                activity.back();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
