/*
 * Click handler that moves the given tag view out of chosenTags into presetTags and redraws the
 * whole tag layout.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.widget.TextView;

class TagUnselectListener implements View.OnClickListener{
    final TagsActivity activity;
    final TextView tagView;

    TagUnselectListener(TagsActivity activity,TextView tagView){
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        activity.chosenTags.remove(tagView);
        activity.presetTags.add(tagView);
        activity.tagLayout.removeAllViews();
        activity.refreshTagViews();
    }
}
