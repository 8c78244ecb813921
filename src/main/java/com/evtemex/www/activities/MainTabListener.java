/*
 * Maps bottom-bar taps to the main activity's tab host. The home and gacha tabs always switch. The
 * message tab, the profile tab and the center logo need a login and otherwise show the login
 * prompt.
 */
package com.evtemex.www.activities;

import android.content.Intent;

import com.evtemex.www.R;
import com.evtemex.www.views.TabSelectedListener;

import me.iwf.photopicker.utils.PhotoPickerIntent;

class MainTabListener implements TabSelectedListener {

	final MainActivity activity;

	MainTabListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(int tabId) {
		switch (tabId) {
			case R.id.tb_btn_first:
				activity.tabHost.showTab("home", R.id.tb_btn_first);
				// Selecting home always sends the refresh broadcast, even when home is already
				// shown.
				Intent i = new Intent("com.evtemex.www.refresh");
				activity.sendBroadcast(i);
				break;
			case R.id.tb_btn_second:
				activity.tabHost.showTab("niudan", R.id.tb_btn_second);
				break;
			case R.id.iv_logo_img:
				if (!activity.isLoggedIn()) {
					activity.showLoginPrompt();
				} else {
					PhotoPickerIntent intent = new PhotoPickerIntent(activity);
					// The center logo does not switch tabs; it opens a photo picker limited to 9
					// photos.
					intent.setPhotoCount(9);
					activity.startActivity(intent);
				}
				break;
			case R.id.tb_btn_third:
				if (!activity.isLoggedIn()) {
					activity.showLoginPrompt();
				} else {
					activity.tabHost.showTab("message", R.id.tb_btn_third);
				}
				break;
			case R.id.tb_btn_fourth:
				if (!activity.isLoggedIn()) {
					activity.showLoginPrompt();
				} else {
					activity.tabHost.showTab("person", R.id.tb_btn_fourth);
				}
				break;
			default:
				// Unknown ids change nothing.
				return;
		}
	}

}
