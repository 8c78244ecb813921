/*
 * Finishes the user list screen when its close view is tapped.
 */
package com.evtemex.www.activities;

import android.view.View;

class UserListCloseListener implements View.OnClickListener {

	final UserListActivity activity;

	UserListCloseListener(UserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
