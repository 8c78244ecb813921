package com.evtemex.www.ui.activity;

import android.content.DialogInterface;

/**
 * Confirm on the discard dialog: leaves the screen without the tags.
 */
class RecordTagsDiscardConfirmListener implements DialogInterface.OnClickListener {

    final SetRecordTagsActivity activity;

    RecordTagsDiscardConfirmListener(SetRecordTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
