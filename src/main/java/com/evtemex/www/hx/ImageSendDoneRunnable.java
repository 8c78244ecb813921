/*
 * Runs on the UI thread once an image is sent, hiding the row's progress bar and percent text.
 */
package com.evtemex.www.hx;

import android.view.View;

class ImageSendDoneRunnable implements Runnable {

	final ImageSendCallback callback;
	
	ImageSendDoneRunnable(ImageSendCallback callback) {

		this.callback = callback;
	}

	@Override
	public void run() {

		callback.holder.progressBar.setVisibility(View.GONE);
		callback.holder.percentText.setVisibility(View.GONE);
	}

}
