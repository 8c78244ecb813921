package com.evtemex.www.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import com.evtemex.www.adapter.CollectAdapter;
import com.evtemex.www.bean.MineTopicCollect;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the record favorites (type=1): shows them in the record tab's two-column grid, like the topic tab.
 */
class RecordCallback extends StatusCallback<CollectActivity> {

    RecordCallback(CollectActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        Type type = new TypeToken<ArrayList<MineTopicCollect>>() {
        }.getType();
        ArrayList<MineTopicCollect> list = activity.getGson().fromJson(json.getJSONObject("data").getString("list"), type);
        activity.recycler_record.setLayoutManager(new GridLayoutManager(activity, 2));
        activity.recycler_record.setAdapter(new CollectAdapter(activity, list));
    }
}
