package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.SignInfo;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the remedy: the restored streak is shown in the note.
 */
class SignInfoCallback extends StringCallback {

    final SignActivity activity;

    SignInfoCallback(SignActivity activity) {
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
                SignInfo info = activity.getGson().fromJson(json.getJSONObject("data").toString(), SignInfo.class);
                activity.signDateNum = info.getSignDateNum();
                activity.signPercent = info.getSignPercent();
                activity.updateNoteText(info.getSignDateNum(), info.getSignPercent(), info.getTodaySigin());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
