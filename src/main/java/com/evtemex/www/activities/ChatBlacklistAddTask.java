/*
 * Adds the given address to the chat SDK's blacklist, then posts one follow-up task to the UI
 * thread. The success task and the failure task both read this task's activity and dialog fields
 * through their owner reference.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

class ChatBlacklistAddTask implements Runnable {
	final HXChatActivity activity;
	final String address;
	final ProgressDialog dialog;
	
	ChatBlacklistAddTask(HXChatActivity activity, String address, ProgressDialog dialog) {
		this.activity = activity;
		this.address = address;
		this.dialog = dialog;
	}

	@Override
	public void run()
	{
		try {
			// The false argument is passed straight through to the SDK call as it stands.
			EMContactManager.getInstance().addUserToBlackList(address, false);
			// The follow-up dismisses a dialog and shows a toast, so it is posted with
			// runOnUiThread and does not run on the thread that made the call.
			activity.runOnUiThread(new ChatBlacklistSuccessTask(this));
		} catch (EaseMobException exception) {
			exception.printStackTrace();
			activity.runOnUiThread(new ChatBlacklistFailureTask(this));
		}
	}
}
