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
 * Reply to the description update: on success returns the new text under "des" with RESULT_OK.
 * ChangeNicknameCallback returns the nickname the same way.
 */
class ChangeDesCallback extends StringCallback {

    final Activity activity;
    final String key;
    final String value;

    ChangeDesCallback(ChangeDesActivity activity, String des) {
        this(activity, "des", des);
    }

    ChangeDesCallback(Activity activity, String key, String value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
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
                Intent intent = new Intent();
                intent.putExtra(key, value);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
