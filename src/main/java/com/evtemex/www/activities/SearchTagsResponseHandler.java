/*
 * Fills SearchActivity's tag layout with one page of tags from the response. Each tag view gets a
 * random background, keeps that background's index as its view tag and opens a search for its own
 * text when tapped. An empty page after a filled one resets the page number to 0 and calls
 * loadTags again. Both failure variants dismiss the dialog and toast the HTTP status code.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.evtemex.www.R;
import com.evtemex.www.bean.Tag;
import com.evtemex.www.util.ResponseStatusParser;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Random;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SearchTagsResponseHandler extends JsonHttpResponseHandler {
    final SearchActivity activity;
    final ProgressDialog dialog;

    SearchTagsResponseHandler(SearchActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        dialog.dismiss();
        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        dialog.dismiss();
        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        dialog.dismiss();
        try {
            if (ResponseStatusParser.create(activity).checkStatus(response) == 200) {
                JSONObject data = response.getJSONObject("data");
                Type type = new SearchTagsTypeToken(this).getType();
                List<Tag> tags = (List<Tag>) activity.gson.fromJson(data.getString("list"), type);
                // An empty page while the layout is already empty does nothing, so there is no
                // endless reload.
                if (tags.size() == 0) {
                    if (activity.tagLayout.getChildCount() > 0) {
                        // empty page after a filled one: start over from the first one
                        // The old tags are removed first, so an empty first page ends the reload.
                        activity.tagLayout.removeAllViews();
                        activity.pageNo = 0;
                        activity.loadTags();
                    }
                } else {
                    // Existing tags are cleared before the tags of a non-empty page are added.
                    activity.tagLayout.removeAllViews();
                    for (Tag tag : tags) {
                        TextView tagView = (TextView) activity.inflater.inflate(R.layout.layout_tag_normal, activity.tagLayout, false);
                        tagView.setText(tag.getName());
                        // nextInt(6) returns 0 to 5, so tagIconIds must have at least six entries.
                        int typeIndex = new Random().nextInt(6);
                        tagView.setBackgroundResource(activity.tagIconIds[typeIndex]);
                        // The stored index records which background the view got.
                        tagView.setTag(typeIndex);
                        tagView.setOnClickListener(new SearchTagClickListener(this, tagView));
                        activity.tagLayout.addView(tagView);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
