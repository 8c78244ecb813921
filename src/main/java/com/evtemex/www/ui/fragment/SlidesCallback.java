package com.evtemex.www.ui.fragment;

import com.evtemex.www.bean.DiscoverSlider;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The slides of the reply ("data.list") fill the banner. A failed request leaves that part of the
 * page as it was.
 */
class SlidesCallback extends StringCallback {
    final NewDiscoverFragment fragment;

    SlidesCallback(NewDiscoverFragment fragment) {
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
                DiscoverSlider[] items = fragment.getGson().fromJson(list, DiscoverSlider[].class);
                fragment.showSliders(new ArrayList<>(Arrays.asList(items)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
