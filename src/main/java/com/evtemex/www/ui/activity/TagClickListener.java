package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Click on a tag handed in by the caller: unselects it.
 */
class TagClickListener implements View.OnClickListener {

    final SetPersonTagsActivity activity;
    final TextView tagView;

    TagClickListener(SetPersonTagsActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        activity.tagViews.remove(tagView);
        activity.mFlowLayout.removeAllViews();
        activity.refreshTagViews();
    }
}
