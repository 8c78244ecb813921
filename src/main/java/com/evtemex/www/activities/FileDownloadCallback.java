package com.evtemex.www.activities;

import com.easemob.EMCallBack;

/**
 * Download of a chat video for the video screen: progress moves the screen's bar, the finished file
 * is opened. The chat SDK calls back on its own thread, so each step is posted to the UI thread.
 */
class FileDownloadCallback implements EMCallBack {

	final HXShowVideoActivity activity;

	FileDownloadCallback(HXShowVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new ResetProgressRunnable(this));
	}

	@Override
	public void onError(int code, String message) {
	}

	@Override
	public void onProgress(int progress, String status) {
		activity.runOnUiThread(new SetProgressRunnable(this, progress));
	}

}
