package com.evtemex.www.ui.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * Confirm on the delete-tag dialog: drops the current photo's tags and hides the tag group.
 */
class SetTagsDeleteConfirmListener implements DialogInterface.OnClickListener {

    final SetTagsActivity activity;

    SetTagsDeleteConfirmListener(SetTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SetTagsActivity.imageTags.remove(activity.currentImageIndex);
        activity.tagLayout.setVisibility(View.GONE);
        activity.hasTags = false;
    }
}
