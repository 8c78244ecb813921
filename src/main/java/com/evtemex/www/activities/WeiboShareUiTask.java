/*
 * Calls requestShare(1) on the gacha activity, posted to the UI thread after a successful Weibo
 * share.
 */
package com.evtemex.www.activities;

class WeiboShareUiTask implements Runnable {
	final WeiboShareListener listener;

	WeiboShareUiTask(WeiboShareListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.requestShare(1);
	}
}
