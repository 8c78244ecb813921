package com.evtemex.www.activities;

import android.widget.Toast;

import com.evtemex.www.R;
import com.evtemex.www.ui.activity.ChatActivity;

import java.util.List;

/**
 * Notifies the open chat screen when its user is among the newly added contacts.
 */
class MainContactAddedNotifier implements Runnable {

	final ContactListener listener;
	final List contacts;

	MainContactAddedNotifier(ContactListener listener, List contacts) {
		this.listener = listener;
		this.contacts = contacts;
	}

	@Override
	public void run() {
		String message = listener.activity.getResources().getString(R.string.Has_agreed_to_your_friend_request);
		// ChatActivity.activityInstance is static. No toast appears when no chat is open or the open chat
		// is with someone else.
		if (ChatActivity.activityInstance != null && contacts.contains(ChatActivity.activityInstance.getToChatUsername())) {
			Toast.makeText(listener.activity.getApplicationContext(), ChatActivity.activityInstance.getToChatNickName() + message, Toast.LENGTH_SHORT).show();
			ChatActivity.activityInstance.setFriend(true);
		}
	}

}
