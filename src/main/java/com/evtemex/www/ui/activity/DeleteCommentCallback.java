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
 * Reply to a deleted comment: reloads the page without it.
 */
class DeleteCommentCallback extends StringCallback {

    final ArticleDetailActivity activity;
    final ProgressDialog dialog;
    final String otherCommentId;
    final String commentId;

    DeleteCommentCallback(ArticleDetailActivity activity, ProgressDialog dialog, String otherCommentId, String commentId) {
        this.activity = activity;
        this.dialog = dialog;
        this.otherCommentId = otherCommentId;
        this.commentId = commentId;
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
                activity.webView.reload();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
