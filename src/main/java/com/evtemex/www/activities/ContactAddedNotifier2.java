package com.evtemex.www.activities;

import android.widget.Toast;

import com.evtemex.www.R;

import java.util.List;

/**
 * Notifies the open chat screen when its user is among the newly added contacts.
 */
class ContactAddedNotifier2 implements Runnable {

	final ContactListener listener;
	final List contacts;

	ContactAddedNotifier2(ContactListener listener, List contacts) {
		this.listener = listener;
		this.contacts = contacts;
	}

	@Override
	public void run() {
		String message = listener.activity.getResources().getString(R.string.Has_agreed_to_your_friend_request);
		// HXChatActivity.current is static. No toast appears when no chat is open or the open chat
		// is with someone else.
		if (HXChatActivity.current != null && contacts.contains(HXChatActivity.current.getChatUserName())) {
			Toast.makeText(listener.activity.getApplicationContext(), HXChatActivity.current.getChatNickName() + message, Toast.LENGTH_SHORT).show();
			HXChatActivity.current.setIsFriend(true);
		}
	}

}
