package com.evtemex.www.ui.activity;

import android.content.DialogInterface;

/**
 * Confirm on the discard dialog: leaves the screen without the tags.
 */
class DiscardConfirmListener implements DialogInterface.OnClickListener {

    final SetTagsActivity activity;

    DiscardConfirmListener(SetTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
