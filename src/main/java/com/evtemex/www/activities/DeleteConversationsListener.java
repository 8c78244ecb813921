/*
 * Dialog button handler that asks the EMChatManager singleton to delete every chat conversation,
 * with no confirmation, result check or message afterwards.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;

import com.easemob.chat.EMChatManager;

class DeleteConversationsListener implements DialogInterface.OnClickListener{
    final SettingActivity activity;

    DeleteConversationsListener(SettingActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        EMChatManager.getInstance().deleteAllConversation();

    }
}
