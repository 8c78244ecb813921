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
 * Reply to a deleted tag: reloads the page without it. The other replies of the article screen's
 * forms (add tag, comments, the article) extend it and do more, or else, on success.
 */
class DeleteTagCallback extends StringCallback {

    final ArticleDetailActivity activity;
    final ProgressDialog dialog;

    DeleteTagCallback(ArticleDetailActivity activity, ProgressDialog dialog, String tag) {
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
                onAccepted(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void onAccepted(JSONObject json) throws JSONException {
        activity.webView.reload();
    }
}
