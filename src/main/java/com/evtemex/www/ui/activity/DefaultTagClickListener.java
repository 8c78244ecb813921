package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Click on a suggested tag: selects it while the limit allows.
 */
class DefaultTagClickListener implements View.OnClickListener {

    final SetPersonTagsActivity activity;
    final TextView tagView;

    DefaultTagClickListener(SetPersonTagsActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        if (activity.canAddTag()) {
            activity.defaultTagViews.remove(tagView);
            activity.tagViews.add(tagView);
            activity.mFlowLayout.removeAllViews();
            activity.refreshTagViews();
        }
    }
}
