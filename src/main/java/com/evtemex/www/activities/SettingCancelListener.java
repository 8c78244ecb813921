/*
 * Dialog button handler that only dismisses its dialog; the settings activity is left unchanged.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;

class SettingCancelListener implements DialogInterface.OnClickListener{
    final SettingActivity activity;

    SettingCancelListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
