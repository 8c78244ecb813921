package com.evtemex.www.ui.activity;

import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the birthday save: on success the constellation is saved next.
 */
class BirthdaySaveCallback extends StringCallback {

    final SelectBirthdayActivity activity;

    BirthdaySaveCallback(SelectBirthdayActivity activity) {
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
                activity.showContent();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
