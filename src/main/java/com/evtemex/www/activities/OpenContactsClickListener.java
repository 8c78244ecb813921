/*
 * Click handler that starts FriendListActivity with the message activity as the context. It passes
 * no extras, and the message screen stays open.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.ui.activity.FriendListActivity;

/**
 * Opens the friend list from the message screen.
 */
class OpenContactsClickListener implements View.OnClickListener {

	final MessageActivity activity;

	OpenContactsClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, FriendListActivity.class));
	}

}
