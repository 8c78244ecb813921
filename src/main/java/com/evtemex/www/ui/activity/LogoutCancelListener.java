package com.evtemex.www.ui.activity;

import android.content.DialogInterface;

/**
 * Cancel on the logout dialog: closes it.
 */
class LogoutCancelListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    LogoutCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
