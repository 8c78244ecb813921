/*
 * Calls requestShare(3) on the gacha activity, posted to the UI thread after a successful QQ Zone
 * share.
 */
package com.evtemex.www.activities;

class QzoneShareUiTask implements Runnable {
	final QzoneShareListener listener;

	QzoneShareUiTask(QzoneShareListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.requestShare(3);
	}
}
