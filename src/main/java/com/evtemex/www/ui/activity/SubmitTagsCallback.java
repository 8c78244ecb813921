package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to saving the tags: returns them under "tags" (comma-joined) with RESULT_OK.
 */
class SubmitTagsCallback extends StringCallback {

    final SetPersonTagsActivity activity;
    final ProgressDialog dialog;

    SubmitTagsCallback(SetPersonTagsActivity activity, ProgressDialog dialog) {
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
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                Intent data = new Intent();
                data.putExtra("tags", activity.selectedTags);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
