package com.evtemex.www.ui.fragment;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.evtemex.www.R;
import com.evtemex.www.bean.Tag;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hot tags of the reply ("data.list") replace those shown; tapping one searches it. A failed
 * request leaves the hot tags as they were.
 */
class HotTagsCallback extends StringCallback {
    final NewSearchFragment fragment;

    HotTagsCallback(NewSearchFragment fragment) {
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
                Tag[] tags = fragment.getGson().fromJson(list, Tag[].class);
                fragment.hotSearches.removeAllViews();
                for (Tag tag : tags) {
                    TextView tagView = (TextView) LayoutInflater.from(fragment.getActivity())
                            .inflate(R.layout.tag_selection, fragment.hotSearches, false);
                    tagView.setText(tag.getName());
                    tagView.setOnClickListener(new SearchHistoryItemClickListener(fragment, tag.getName()));
                    fragment.hotSearches.addView(tagView);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
