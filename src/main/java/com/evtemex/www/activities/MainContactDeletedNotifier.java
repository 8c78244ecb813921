/*
 * Runs on the UI thread after contacts are deleted. If the open chat is with one of them, it shows
 * a toast with the nickname and the removal message and marks that chat as no longer a friend.
 */
package com.evtemex.www.activities;

import android.widget.Toast;

import com.evtemex.www.R;
import com.evtemex.www.ui.activity.ChatActivity;

import java.util.List;

class MainContactDeletedNotifier implements Runnable {

	final ContactListener listener;
	final List contacts;

	MainContactDeletedNotifier(ContactListener listener, List contacts) {
		this.listener = listener;
		this.contacts = contacts;
	}

	@Override
	public void run() {
		String message = listener.activity.getResources().getString(R.string.application_been_removed);
		// The static chat instance is checked against the deleted usernames, and chats with anyone
		// else are left unchanged.
		if (ChatActivity.activityInstance != null && contacts.contains(ChatActivity.activityInstance.getToChatUsername())) {
			Toast.makeText(listener.activity.getApplicationContext(), ChatActivity.activityInstance.getToChatNickName() + message, Toast.LENGTH_SHORT).show();
			ChatActivity.activityInstance.setFriend(false);
		}
	}

}
