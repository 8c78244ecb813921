package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.MineRecord;
import com.evtemex.www.ui.fragment.MineFragment;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reply of OtherActivity's user's records (type 1, data.list): shown in the gallery pager, as on
 * the "我的" tab but without its add tile.
 */
class RecordsCallback extends StatusCallback<OtherActivity> {

    RecordsCallback(OtherActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Request request, Exception e) {
        e.printStackTrace();
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        String list = json.getJSONObject("data").getJSONArray("list").toString();
        List<MineRecord> records = activity.getGson().fromJson(list, new TypeToken<List<MineRecord>>() {
        }.getType());
        activity.pager.setAdapter(new MineFragment.MineRecordAdapter(activity, records));
    }
}
