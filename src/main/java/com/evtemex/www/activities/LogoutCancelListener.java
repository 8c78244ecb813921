/*
 * Dialog button handler that only dismisses its dialog, so the user stays logged in on the
 * settings screen.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener{
    final SettingActivity activity;

    LogoutCancelListener(SettingActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
