/*
 * Chat connection listener that does nothing on connect and passes each disconnect error to
 * ConnectionErrorRunnable.
 */
package com.evtemex.www.activities;

import com.easemob.EMConnectionListener;

class ConnectionListener implements EMConnectionListener {

	final MainActivity activity;

	ConnectionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConnected() {

	}

	@Override
	public void onDisconnected(final int error) {
		// Posting through runOnUiThread lets the dialogs and toast in ConnectionErrorRunnable
		// touch views from the UI thread.
		activity.runOnUiThread(new ConnectionErrorRunnable(this, error));
	}

}
