/*
 * Handles chat contact events for the main activity. For added contacts it starts a background
 * profile fetch and posts a UI-thread notifier. For deleted contacts it drops them from the
 * application's contact map and from chatHelper, then posts a UI-thread notifier. Agree, refuse
 * and invite events are ignored.
 */
package com.evtemex.www.activities;

import com.easemob.chat.EMContactListener;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.hx.HXUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ContactListener implements EMContactListener {

	final MainActivity activity;

	ContactListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onContactAdded(List<String> usernameList) {
		// 保存增加的联系人
		Map<String, HXUser> users = NewleApplication.getInstance().getContacts();
		Map<String, HXUser> newUsers = new HashMap<String, HXUser>();
		// The fetch runs on its own thread, and the notifier posted next does not wait for it, so
		// the notifier can run before any profile is saved.
		Thread newContactFetchThread = new Thread(new ContactFetchTask(this, usernameList, users, newUsers));
		newContactFetchThread.start();
		activity.runOnUiThread(new MainContactAddedNotifier(this, usernameList));

	}

	@Override
	public void onContactAgreed(String username) {
	}

	@Override
	public void onContactRefused(String username) {
	}

	@Override
	public void onContactInvited(String username, String reason) {

	}

	@Override
	public void onContactDeleted(final List<String> usernameList) {
		// 被删除
		Map<String, HXUser> contactList = NewleApplication.getInstance().getContacts();
		for (String username : usernameList) {
			// Only names present in the map are removed from chatHelper; unknown names are
			// skipped, but the notifier still gets the full list.
			if (contactList.containsKey(username)) {
				contactList.remove(username);
				activity.chatHelper.deleteContact(username);
			}
		}
		activity.runOnUiThread(new MainContactDeletedNotifier(this, usernameList));
	}

}
