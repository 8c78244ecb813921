package com.evtemex.www.widget;

import com.evtemex.www.bean.PresetTag;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the tags found for the typed text ("data.list") as the bar's suggestion rows. A failed
 * search leaves the rows as they are.
 */
class AssociationSearchCallback extends StringCallback {
    final ArticleCommentBar bar;

    AssociationSearchCallback(ArticleCommentBar bar) {
        this.bar = bar;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(bar.getContext()).checkStatus(json) == 200) {
                String list = json.getJSONObject("data").getJSONArray("list").toString();
                PresetTag[] tags = bar.gson.fromJson(list, PresetTag[].class);
                bar.setAssociations(new ArrayList<>(Arrays.asList(tags)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
