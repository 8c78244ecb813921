/*
 * Runs on the UI thread after a successful blacklist add: closes the shared progress dialog and
 * shows a short success toast.
 */
package com.evtemex.www.activities;

import android.widget.Toast;

import com.evtemex.www.R;

class ChatBlacklistSuccessTask implements Runnable {
	final ChatBlacklistAddTask owner;

	ChatBlacklistSuccessTask(ChatBlacklistAddTask owner) {
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.dialog.dismiss();
		Toast.makeText(owner.activity.getApplicationContext(),
				R.string.Move_into_blacklist_success,
				Toast.LENGTH_SHORT).show();
	}
}
