/*
 * Chooses a reaction to a disconnect error code on the UI thread. Code -1023 shows the
 * account-removed dialog and -1014 the conflict dialog. Any other code shows a toast, and only
 * when the device has no network.
 */
package com.evtemex.www.activities;

import android.widget.Toast;

import com.easemob.util.NetUtils;

class ConnectionErrorRunnable implements Runnable {

	final int error;
	final ConnectionListener connectionListener;

	ConnectionErrorRunnable(ConnectionListener connectionListener, int error) {
		this.connectionListener = connectionListener;
		this.error = error;
	}

	@Override
	public void run() {
		if (error == -1023) {
			connectionListener.activity.showAccountRemovedDialog();
		} else if (error == -1014) {
			connectionListener.activity.showConflictDialog();
		} else {
			// Other codes stay silent while a network is present.
			if (!NetUtils.hasNetwork(connectionListener.activity.getApplicationContext())) {
				Toast.makeText(connectionListener.activity.getApplicationContext(), "当前网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
