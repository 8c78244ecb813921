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
 * Reply of an information comment: closes the editor, reloads the page with the new comment and
 * tells the list screen ("comment") to count it.
 */
class CommentCallback extends StringCallback {

    final InformationDetailActivity activity;
    final ProgressDialog dialog;

    CommentCallback(InformationDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Request request, Exception e) {
        dialog.dismiss();
        ToastUtils.showToast(activity, R.string.no_net_connection);
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            if (ResponseStatusParser.create(activity).checkStatus(new JSONObject(response)) == 200) {
                activity.resultIntent.putExtra("comment", true);
                activity.mCommentBar.hideEditing();
                activity.mWebView.reload();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
