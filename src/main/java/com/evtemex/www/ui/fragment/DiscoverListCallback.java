package com.evtemex.www.ui.fragment;

import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list of the discover page: the items of the reply ("data.list") go to onList. A failed request
 * leaves that part of the page as it was.
 */
abstract class DiscoverListCallback<T> extends StringCallback {
    final NewDiscoverFragment fragment;
    private final Class<T[]> type;

    DiscoverListCallback(NewDiscoverFragment fragment, Class<T[]> type) {
        this.fragment = fragment;
        this.type = type;
    }

    abstract void onList(ArrayList<T> items);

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
                onList(new ArrayList<>(Arrays.asList(fragment.getGson().fromJson(list, type))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
