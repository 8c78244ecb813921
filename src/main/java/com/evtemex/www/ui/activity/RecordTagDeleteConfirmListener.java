package com.evtemex.www.ui.activity;

import android.content.DialogInterface;

import com.evtemex.www.widget.TagLabelView;

/**
 * Confirm on the delete-tag dialog: takes the tag off the photo.
 */
class RecordTagDeleteConfirmListener implements DialogInterface.OnClickListener {

    final SetRecordTagsActivity activity;
    final TagLabelView tag;

    RecordTagDeleteConfirmListener(SetRecordTagsActivity activity, TagLabelView tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.tagLayout.removeView(tag);
    }
}
