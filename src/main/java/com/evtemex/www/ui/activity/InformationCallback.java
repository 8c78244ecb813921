package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Information;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the information favorites (type=2): fills the information tab's list.
 */
class InformationCallback extends StatusCallback<CollectActivity> {

    InformationCallback(CollectActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        JSONArray array = json.getJSONObject("data").getJSONArray("list");
        List<Information> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Each favorite carries the information item itself as its target.
            list.add(activity.getGson().fromJson(array.getJSONObject(i).getString("target"), Information.class));
        }
        activity.informationAdapter.setData(list);
    }
}
