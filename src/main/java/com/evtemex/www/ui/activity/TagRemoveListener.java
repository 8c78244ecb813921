package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Click on a selected tag: unselects it.
 */
class TagRemoveListener implements View.OnClickListener {

    final SetPersonTagsActivity activity;
    final TextView tagView;

    TagRemoveListener(SetPersonTagsActivity activity, TextView tagView) {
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
