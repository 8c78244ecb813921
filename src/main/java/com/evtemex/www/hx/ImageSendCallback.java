/*
 * Upload callback for sending an image. Error, progress and success each post a runnable to the UI
 * thread, because the row's views may only be changed there.
 */
package com.evtemex.www.hx;

import android.util.Log;

import com.easemob.EMCallBack;

class ImageSendCallback implements EMCallBack {

	/**
	 * 当前的Adapter
	 */
	final HXMessageAdapter adapter;

	final MessageViewHolder holder;

	
	ImageSendCallback(HXMessageAdapter adapter, MessageViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onError(int code, String arg1) {
		adapter.activity.runOnUiThread(new ImageSendFailRunnable(this));
	}

	@Override
	public void onProgress(final int progress, String status) {
		adapter.activity.runOnUiThread(new ImageSendProgressRunnable(this, progress));
	}

	/**
	 * Success only hides the progress views; unlike the receive callback, it does not refresh the
	 * adapter.
	 */
	@Override
	public void onSuccess() {
		Log.d("HXMessageAdapter", "send image message successfully");

		adapter.activity.runOnUiThread(new ImageSendDoneRunnable(this));
	}


}
