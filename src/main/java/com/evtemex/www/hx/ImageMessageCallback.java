/*
 * Progress and completion callback for an image message's transfer. It relays each event to the UI
 * thread through small runnables that update the row's holder and the adapter.
 */
package com.evtemex.www.hx;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class ImageMessageCallback implements EMCallBack {

	/**
	 * 当前的Adapter
	 */
	final HXMessageAdapter adapter;

	final EMMessage message;

	final MessageViewHolder holder;

	
	ImageMessageCallback(HXMessageAdapter adapter, EMMessage message,
			MessageViewHolder holder) {
		this.adapter = adapter;
		this.message = message;
		this.holder = holder;
	}

	/**
	 * Errors cause no UI change, and the progress views stay as they were.
	 */
	@Override
	public void onError(int code, String errorMsg) {
	}

	@Override
	public void onProgress(final int progress, String status) {
		if (message.getType() == EMMessage.Type.IMAGE) {
			adapter.activity.runOnUiThread(new ImageProgressRunnable(this, progress));

		}
	}

	@Override
	public void onSuccess() {
		adapter.activity.runOnUiThread(new ImageMessageDoneRunnable(this));
		
	}


}
