package com.evtemex.www.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import com.evtemex.www.adapter.CollectAdapter;
import com.evtemex.www.bean.MineTopicCollect;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the record favorites (type=1): shows them in the record tab's two-column grid, like the topic tab.
 */
class RecordCallback extends StringCallback {

    final CollectActivity activity;

    RecordCallback(CollectActivity activity) {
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
                Type type = new TypeToken<ArrayList<MineTopicCollect>>() {
                }.getType();
                ArrayList<MineTopicCollect> list = activity.getGson().fromJson(json.getJSONObject("data").getString("list"), type);
                activity.recycler_record.setLayoutManager(new GridLayoutManager(activity, 2));
                activity.recycler_record.setAdapter(new CollectAdapter(activity, list));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
