/*
 * Runs on the UI thread after an image transfer succeeds, hiding the row's progress views and then
 * redrawing the list.
 */
package com.evtemex.www.hx;

import android.view.View;

import com.easemob.chat.EMMessage;

class ImageMessageDoneRunnable implements Runnable {

	final ImageMessageCallback callback;
	
	ImageMessageDoneRunnable(ImageMessageCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {

		if (callback.message.getType() == EMMessage.Type.IMAGE) {
			callback.holder.progressBar.setVisibility(View.GONE);
			callback.holder.percentText.setVisibility(View.GONE);
		}

		// The refresh happens for any message type, not only images.
		callback.adapter.notifyDataSetChanged();
	}

}
