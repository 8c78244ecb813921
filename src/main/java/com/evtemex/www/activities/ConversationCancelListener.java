/*
 * Dialog button handler that only dismisses its dialog; no conversations or settings change.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;

class ConversationCancelListener implements DialogInterface.OnClickListener{
    final SettingActivity activity;

    ConversationCancelListener(SettingActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
