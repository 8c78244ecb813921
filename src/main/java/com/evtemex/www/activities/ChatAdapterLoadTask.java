/*
 * Runnable that tells the chat screen's adapter helper to load messages each time it runs.
 */
package com.evtemex.www.activities;

class ChatAdapterLoadTask implements Runnable {
	final HXChatActivity activity;

	ChatAdapterLoadTask(HXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.adapterHelper.loadMessages();
	}
	
}
