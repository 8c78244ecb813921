/*
 * Click handler for a chosen tag that always returns the view from chosenTags to presetTags, then
 * clears and redraws the tag layout.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.widget.TextView;

class TagSelectedRemoveListener implements View.OnClickListener{
    final TagsActivity activity;
    final TextView tagView;

    TagSelectedRemoveListener(TagsActivity activity,TextView tagView){
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        //更新界面视图,选中标签减一个,预设标签多一个
        activity.chosenTags.remove(tagView);
        activity.presetTags.add(tagView);
        activity.tagLayout.removeAllViews();
        activity.refreshTagViews();
    }
}
