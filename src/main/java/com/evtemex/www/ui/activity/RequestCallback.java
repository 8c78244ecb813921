package com.evtemex.www.ui.activity;

import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the screen's own request (getUrl/getParams): hands the reply's data object to onSuccess;
 * a failed status goes to handleError as a network error, an unreadable reply as type -2.
 */
class RequestCallback extends StringCallback {

    final BaseActivity activity;

    RequestCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.handleError(-1, 0, e);
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject json = new JSONObject(response);
            int status = ResponseStatusParser.create(activity).checkStatus(json);
            if (status == 200) {
                activity.onSuccess(json.getJSONObject("data"));
            } else {
                activity.handleError(-1, status, null);
            }
        } catch (JSONException e) {
            activity.handleError(-2, 0, e);
        }
    }
}
