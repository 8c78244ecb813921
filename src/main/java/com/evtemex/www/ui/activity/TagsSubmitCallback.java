package com.evtemex.www.ui.activity;

import android.app.Activity;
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
class TagsSubmitCallback extends StringCallback {

    final TagsActivity activity;

    TagsSubmitCallback(TagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity, "访问出错");
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("tags", activity.tagsText));
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
