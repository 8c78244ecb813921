/*
 * Runnable that tells the chat screen's adapter helper to refresh its adapter each time it runs.
 */
package com.evtemex.www.activities;

class ChatAdapterUpdateTask implements Runnable {
	final HXChatActivity activity;

	ChatAdapterUpdateTask(HXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adapterHelper.refreshAdapter();
	}
	
}
