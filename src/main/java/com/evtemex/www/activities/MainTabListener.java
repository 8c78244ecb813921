package com.evtemex.www.activities;

import android.content.Intent;

import com.evtemex.www.R;
import com.evtemex.www.views.TabSelectedListener;

import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * Routes bottom-bar taps. Home and niudan open for everyone; new topic, message and person show
 * the login prompt instead when the user is not logged in.
 */
class MainTabListener implements TabSelectedListener {

	final MainActivity activity;

	MainTabListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(int tabId) {
		switch (tabId) {
			case R.id.home_tab_button:
				// The tag strings must match the tabs registered on activity.tabHost.
				activity.tabHost.showTab("home", R.id.home_tab_button);
				// Sent on every home tap, including when home is already selected.
				Intent i = new Intent("com.evtemex.www.refresh");
				activity.sendBroadcast(i);
				break;
			case R.id.niudan_tab_button:
				activity.tabHost.showTab("niudan", R.id.niudan_tab_button);
				break;
			case R.id.new_topic_tab_button:
				if (!activity.isLoggedIn()) {
					activity.showLoginPrompt();
				} else {
					// Opens the photo picker instead of switching tabs, so the selected tab does
					// not change.
					PhotoPickerIntent intent = new PhotoPickerIntent(activity);
					intent.setPhotoCount(9);
					activity.startActivity(intent);
				}
				break;
			case R.id.message_tab_button:
				if (!activity.isLoggedIn()) {
					activity.showLoginPrompt();
				} else {
					activity.tabHost.showTab("message", R.id.message_tab_button);
				}
				break;
			case R.id.person_tab_button:
				if (!activity.isLoggedIn()) {
					activity.showLoginPrompt();
				} else {
					activity.tabHost.showTab("person", R.id.person_tab_button);
				}
				break;
			default:
				return;
		}
	}

}
