/*
 * Looks up profile data for each added username that is not already in users. Each lookup goes
 * through UserInfoHandler, which fills newUsers, and the results are merged into users once the
 * loop ends.
 */
package com.evtemex.www.activities;

import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.HttpHelper;

import java.util.List;
import java.util.Map;

class ContactFetchTask implements Runnable {

	final ContactListener contactListener;
	final List contacts;
	final Map users;
	final Map newUsers;

	ContactFetchTask(ContactListener contactListener, List contacts, Map users, Map newUsers) {
		this.contactListener = contactListener;
		this.contacts = contacts;
		this.users = users;
		this.newUsers = newUsers;
	}

	@Override
	public void run() {
		for (String username : (List<String>) contacts) {
			// users changes only after the loop, so a username listed twice is fetched twice.
			if (!users.containsKey(username)) {
				String url = ApiUrls.getUserByImIdUrl(contactListener.activity.getApplicationContext(), username);
				HttpHelper.postSync(url, null, new UserInfoHandler(this, username));
			}
		}
		// A lookup that fails or returns a non-200 status leaves no entry, so that username stays
		// absent from users.
		users.putAll(newUsers);
	}

}
