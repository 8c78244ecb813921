package com.evtemex.www.activities;

import com.easemob.EMCallBack;

/**
 * Download of a chat image for the full-size screen: progress goes to the screen's dialog, the
 * finished file is decoded and shown, a failure shows the default image. The chat SDK calls back on
 * its own thread, so each step is posted to the UI thread.
 */
class BigImageDownloadCallback implements EMCallBack {

	final HXShowBigImage activity;

	BigImageDownloadCallback(HXShowBigImage activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new DecodeImageRunnable(this));
	}

	@Override
	public void onError(int code, String message) {
		activity.runOnUiThread(new ImageLoadFailedRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status) {
		activity.runOnUiThread(new ProgressUpdateRunnable(this, "下载图片: ", progress));
	}

}
