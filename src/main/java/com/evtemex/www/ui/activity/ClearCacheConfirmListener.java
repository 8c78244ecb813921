package com.evtemex.www.ui.activity;

import android.content.DialogInterface;

/**
 * Confirm on the clear-cache dialog: clears the image cache in the background.
 */
class ClearCacheConfirmListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    ClearCacheConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearImageCache();
    }
}
