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
 * Reply to the constellation save: returns birthday, year and constellation with RESULT_OK and
 * closes the screen.
 */
class ConstellationSaveCallback extends StringCallback {

    final SelectBirthdayActivity activity;

    ConstellationSaveCallback(SelectBirthdayActivity activity) {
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
                Intent data = new Intent();
                data.putExtra("birth", activity.birth);
                data.putExtra("year", activity.year);
                data.putExtra("constellation", activity.constellation);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
