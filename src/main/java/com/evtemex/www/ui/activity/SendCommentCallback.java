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
 * Reply to a sent comment: closes the input, hands the new comment count back to the caller
 * and reloads the page with the comment.
 */
class SendCommentCallback extends StringCallback {

    final ArticleDetailActivity activity;
    final ProgressDialog dialog;

    SendCommentCallback(ArticleDetailActivity activity, ProgressDialog dialog) {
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
                activity.onMaskClick();
                // The caller's list shows the new comment count.
                activity.resultIntent.putExtra("commentno", json.getJSONObject("data").optInt("commentCount", -1));
                activity.webView.reload();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
