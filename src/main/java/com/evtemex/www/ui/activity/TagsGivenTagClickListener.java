package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Click on a tag handed in by the caller: unselects it.
 */
class TagsGivenTagClickListener implements View.OnClickListener {

    final TagsActivity activity;
    final TextView tagView;

    TagsGivenTagClickListener(TagsActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        activity.selectedViews.remove(tagView);
        activity.mFlowLayout.removeAllViews();
        activity.showTags();
    }
}
