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
 * Reply to the address save: closes the form with the saved address.
 */
class SubmitCallback extends StringCallback {

    final AddressActivity activity;

    SubmitCallback(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.showToast(activity, "网络连接出错");
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                // The profile editor shows the returned address; the payment screen reloads it when it shows again.
                Intent intent = new Intent();
                intent.putExtra("address", activity.detailEdit.getText().toString());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
