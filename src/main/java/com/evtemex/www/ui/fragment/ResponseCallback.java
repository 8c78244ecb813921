package com.evtemex.www.ui.fragment;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the reply of the fragment's request to its hooks: "data" of a status 200 reply to
 * onDataLoaded; any other status as a data error (-1), a reply that is no JSON as an exception (-2)
 * and a failed connection as a connection error (-3, code 0: no HTTP answer).
 */
class ResponseCallback extends StringCallback {
    final BaseFragment fragment;

    ResponseCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        fragment.handleError(-3, 0, e);
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            int status = json.getInt("status");
            if (status == 200) {
                fragment.onDataLoaded(json.getJSONObject("data"));
            } else {
                fragment.handleError(-1, status, null);
            }
        } catch (JSONException e) {
            fragment.handleError(-2, 0, e);
        }
    }
}
