package com.evtemex.www.ui.fragment;

import com.evtemex.www.bean.MineRecord;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The user's records ("data.list" of the type 1 list) go to the fragment's handler, which shows
 * them in the record gallery. A failed request leaves the gallery as it was.
 */
class RecordListCallback extends StringCallback {
    final MineFragment fragment;

    RecordListCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(fragment.getActivity()).checkStatus(json) == 200) {
                String list = json.getJSONObject("data").getJSONArray("list").toString();
                MineRecord[] records = fragment.getGson().fromJson(list, MineRecord[].class);
                fragment.handler.obtainMessage(0, new ArrayList<>(Arrays.asList(records))).sendToTarget();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
