/*
 * Shows the tab bar badge when the application reports at least one unread message and hides it at
 * zero. Because it touches views, it should run on the UI thread.
 */
package com.evtemex.www.activities;

import com.evtemex.www.NewleApplication;

class UnreadCountRunnable implements Runnable {

	final MainActivity activity;

	UnreadCountRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (NewleApplication.getInstance().getUnreadMsgsCount() > 0) {
			activity.tabBar.showBadge();
		} else {
			activity.tabBar.hideBadge();
		}
	}

}
