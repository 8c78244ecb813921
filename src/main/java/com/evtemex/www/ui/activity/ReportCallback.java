package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the report: closes the dialog, and on success says so and closes the screen.
 * SendDiscussCallback does otherwise on success.
 */
class ReportCallback extends StringCallback {

    final Activity activity;
    final ProgressDialog dialog;

    ReportCallback(Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Request request, Exception e) {
        dialog.dismiss();
        ToastUtils.show(activity, "访问出错");
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            if (ResponseStatusParser.create(activity).checkStatus(new JSONObject(response)) == 200) {
                onAccepted();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void onAccepted() {
        ToastUtils.show(activity, "举报成功");
        activity.setResult(Activity.RESULT_OK); // the article screen marks the article reported
        activity.finish();
    }
}
