package com.evtemex.www.ui.activity;

import android.content.DialogInterface;

/**
 * Cancel on the clear-chat dialog: closes it.
 */
class ClearChatCancelListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    ClearChatCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
