package com.evtemex.www.ui.activity;

import android.content.DialogInterface;

import com.easemob.chat.EMChatManager;

/**
 * Confirm on the clear-chat dialog: deletes every chat conversation.
 */
class ClearChatConfirmListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    ClearChatConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EMChatManager.getInstance().deleteAllConversation();
    }
}
