package com.evtemex.www.ui.fragment;

import com.evtemex.www.bean.Group;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The hot circles of the reply ("data.list") fill the tag buttons. A failed request leaves that
 * part of the page as it was.
 */
class CirclesCallback extends StringCallback {
    final NewDiscoverFragment fragment;

    CirclesCallback(NewDiscoverFragment fragment) {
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
                Group[] items = fragment.getGson().fromJson(list, Group[].class);
                fragment.showHotGroups(new ArrayList<>(Arrays.asList(items)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
