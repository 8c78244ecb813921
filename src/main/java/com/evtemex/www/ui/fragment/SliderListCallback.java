package com.evtemex.www.ui.fragment;

import com.evtemex.www.bean.DiscoverSlider;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Puts the slides of the reply ("data.list") into the discover banner. A failed request leaves the
 * banner empty.
 */
class SliderListCallback extends StringCallback {
    final DiscoverFragment fragment;

    SliderListCallback(DiscoverFragment fragment) {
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
                DiscoverSlider[] sliders = fragment.getGson().fromJson(list, DiscoverSlider[].class);
                DiscoverFragment.onSlidersLoaded(fragment, Arrays.asList(sliders));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
