package com.evtemex.www.ui.fragment;

import com.evtemex.www.bean.EventDetail;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The past events of the reply ("data.list") fill the history row. A failed request leaves that
 * part of the page as it was.
 */
class ActivitiesCallback extends StringCallback {
    final NewDiscoverFragment fragment;

    ActivitiesCallback(NewDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        if (fragment.getActivity() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(fragment.getActivity()).checkStatus(json) == 200) {
                String list = json.getJSONObject("data").getJSONArray("list").toString();
                EventDetail[] items = fragment.getGson().fromJson(list, EventDetail[].class);
                fragment.historyAdapter.setItems(new ArrayList<>(Arrays.asList(items)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
