/*
 * Closes the blacklist screen by finishing its activity when the close view is tapped.
 */
package com.evtemex.www.activities;

import android.view.View;

class BlackListCloseListener implements View.OnClickListener {

	final BlackListActivity activity;

	BlackListCloseListener(BlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
