/*
 * Fills the tags screen with preset tags from the server. On a 200 status it parses data.list into
 * Tag objects with Gson and replaces presetTags with freshly inflated views, skipping tags that
 * hasTag reports. Each new view gets a random background, then the layout is rebuilt. Clicking one
 * of these views moves it into the chosen list through TagLoadSelectListener.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.R;
import com.evtemex.www.bean.Tag;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Random;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TagsLoadHandler extends TextHttpResponseHandler {
    final TagsActivity activity;
    final ProgressDialog dialog;

    TagsLoadHandler(TagsActivity activity,ProgressDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dialog.dismiss();
        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        dialog.dismiss();
        // A status other than 200 only dismisses the dialog, and the current preset tags stay on
        // screen.
        int status = activity.parser.parseStatus(responseString);
        try {
            if(status == 200){
                JSONObject datajson = new JSONObject(responseString).getJSONObject("data");
                Type type = new TagListTypeToken(this).getType();
                List<Tag> tags = activity.gson.fromJson(datajson.getString("list"), type);
                // Old preset views are dropped before the loop, so the server list replaces them
                // rather than being appended; chosenTags is left as it is.
                activity.presetTags.clear();

                for(Tag tag : tags){
                    // Tags that hasTag reports are skipped; tags after them in the list are
                    // still added.
                    if(activity.hasTag(tag.getName())){
                        continue;
                    }
                    TextView textView = (TextView) activity.inflater.inflate(R.layout.tag_item, activity.tagLayout, false);
                    textView.setText(tag.getName());
                    // The index 0 to 5 picks one entry of presetBackgrounds, and getResourceId
                    // falls back to 0 if that entry is not a resource. The same index is stored on
                    // the view with setTag.
                    int backgroundId = new Random().nextInt(6);
                    textView.setBackgroundResource(activity.presetBackgrounds.getResourceId(backgroundId, 0));
                    textView.setTag(backgroundId);
                    textView.setOnClickListener(new TagLoadSelectListener(this, textView));
                    activity.presetTags.add(textView);
                }

                activity.tagLayout.removeAllViews();
                activity.refreshTagViews();
            }
        } catch (JSONException e) {
            // A missing data or list field throws before presetTags is cleared, so the screen
            // keeps its previous tags.
            e.printStackTrace();
        }
    }
}
