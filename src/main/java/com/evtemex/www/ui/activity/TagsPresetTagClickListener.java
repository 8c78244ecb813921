package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Click on a preset tag: selects it while the limit allows.
 */
class TagsPresetTagClickListener implements View.OnClickListener {

    final TagsActivity activity;
    final TextView tagView;

    TagsPresetTagClickListener(TagsActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.canSelectMore()) {
            activity.presetViews.remove(tagView);
            activity.selectedViews.add(tagView);
            activity.mFlowLayout.removeAllViews();
            activity.showTags();
        }
    }
}
