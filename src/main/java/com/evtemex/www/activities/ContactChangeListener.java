/*
 * Keeps an open profile screen in step with contact changes from the chat SDK. When the shown
 * user's IM ID is in an added or deleted list, it flips the screen's isFriend flag. It then
 * updates the application-wide contact map and the helper's stored contacts, and posts label and
 * toast updates to the main thread with runOnUiThread. Invitation, agreement and refusal callbacks
 * do nothing.
 */
package com.evtemex.www.activities;

import com.easemob.chat.EMContactListener;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.hx.HXUser;
import com.evtemex.www.util.LoginHelper;

import java.util.List;
import java.util.Map;

class ContactChangeListener implements EMContactListener 
{

	final UserInfoActivity activity;

	ContactChangeListener(UserInfoActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onContactAdded(List<String> usernameList) 
	{
		String imID = activity.userInfo.getImID();

		// Lists without the shown user change nothing, even when they add other contacts.
		if (usernameList.contains(imID)) 
		{
			activity.isFriend = true;
			activity.runOnUiThread(new ContactAddedChatTextRunnable(this));

			NewleApplication app = NewleApplication.getInstance();
			Map<String,HXUser> contactList = app.getContacts();

			// Storing the contact and the toast happen only on the first add. An add for an ID
			// already in the map skips both, though the flag and label still change.
			if (!contactList.containsKey(imID)) 
			{
				HXUser user = new HXUser();
				user.setUsername(imID);
				user.setNick(activity.userInfo.getNickName());
				user.setSortKey(activity.userInfo.getAvatar());
				LoginHelper.assignSortLetter(user);
				activity.hxChatHelper.saveContact(user);

				contactList.put(imID,user);

				activity.runOnUiThread(new ContactAddedToastRunnable(this,usernameList));
			}
		}
	}

	@Override
	public void onContactDeleted(List<String> usernameList) 
	{
		String imID = activity.userInfo.getImID();

		if (usernameList.contains(imID)) 
		{
			activity.isFriend = false;
			activity.runOnUiThread(new ContactDeletedNoteTextRunnable(this));

			NewleApplication app = NewleApplication.getInstance();
			Map<String,HXUser> contactList = app.getContacts();
			// Unlike adding, deletion removes, deletes and toasts whether or not the map held the
			// ID.
			contactList.remove(imID);
			activity.hxChatHelper.deleteContact(imID);
			activity.runOnUiThread(new ContactDeletedToastRunnable(this,usernameList));
		}
	}

	@Override
	public void onContactInvited(String username, String reason) {
	}

	@Override
	public void onContactAgreed(String username) {
	}

	@Override
	public void onContactRefused(String username) {
	}

}
