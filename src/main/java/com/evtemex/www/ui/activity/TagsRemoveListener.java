package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Click on a selected tag: unselects it.
 */
class TagsRemoveListener implements View.OnClickListener {

    final TagsActivity activity;
    final TextView tagView;

    TagsRemoveListener(TagsActivity activity, TextView tagView) {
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
