/*
 * Runs on the UI thread after ConversationContactListener.onContactAdded posts it. If the chat
 * screen's static instance exists and its partner is among the added usernames, it shows a toast
 * with the partner's nickname and the added notice, then marks that chat as a friend.
 */
package com.evtemex.www.activities;

import android.widget.Toast;

import com.evtemex.www.R;
import com.evtemex.www.ui.activity.ChatActivity;

import java.util.List;

class ContactAddedNotifier implements Runnable {
    final ConversationContactListener listener;
    final List contacts;

    ContactAddedNotifier(ConversationContactListener listener, List contacts) {
        this.listener = listener;
        this.contacts = contacts;
    }

    @Override
    public void run() {
        String tipMsg = listener.activity.getResources().getString(R.string.tip_contact_added_notice);
        // Checks the static instance for null before use. Usernames are matched with
        // List.contains, so they must be exactly equal.
        if (ChatActivity.activityInstance != null && contacts.contains(ChatActivity.activityInstance.getToChatUsername())) {
            Toast.makeText(listener.activity, ChatActivity.activityInstance.getToChatNickName() + tipMsg, Toast.LENGTH_SHORT).show();
            ChatActivity.activityInstance.setFriend(true);
        }
    }
}
