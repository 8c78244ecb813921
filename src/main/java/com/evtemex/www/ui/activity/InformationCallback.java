package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Information;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the information favorites (type=2): fills the information tab's list.
 */
class InformationCallback extends StringCallback {

    final CollectActivity activity;

    InformationCallback(CollectActivity activity) {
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
                JSONArray array = json.getJSONObject("data").getJSONArray("list");
                List<Information> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // Each favorite carries the information item itself as its target.
                    list.add(activity.getGson().fromJson(array.getJSONObject(i).getString("target"), Information.class));
                }
                activity.adapter3.setData(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
