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
 * Reply to an added tag: closes the input and reloads the page with the tag.
 */
class AddTagCallback extends StringCallback {

    final ArticleDetailActivity activity;
    final ProgressDialog dialog;
    final String tag;

    AddTagCallback(ArticleDetailActivity activity, ProgressDialog dialog, String tag) {
        this.activity = activity;
        this.dialog = dialog;
        this.tag = tag;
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
                // The page shows the article's tags, so it is loaded again with the new one.
                activity.onMaskClick();
                activity.webView.reload();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
