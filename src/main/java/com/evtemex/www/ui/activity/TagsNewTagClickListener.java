package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Click on a tag typed in on this screen: unselects it.
 */
class TagsNewTagClickListener implements View.OnClickListener {

    final TagsActivity activity;
    final TextView tagView;

    TagsNewTagClickListener(TagsActivity activity, TextView tagView) {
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
