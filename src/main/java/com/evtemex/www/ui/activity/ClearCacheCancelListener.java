package com.evtemex.www.ui.activity;

import android.content.DialogInterface;

/**
 * Cancel on the clear-cache dialog: closes it.
 */
class ClearCacheCancelListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    ClearCacheCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
