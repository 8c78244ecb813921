/*
 * Shows a transfer percentage on the UI thread; a progress of 42 is displayed as "42%".
 */
package com.evtemex.www.hx;

class ImageProgressRunnable implements Runnable {

	final ImageMessageCallback callback;
	final int progress;

	ImageProgressRunnable(ImageMessageCallback callback, int progress) {
		
		this.callback = callback;
		this.progress = progress;
	}

	@Override
	public void run() {
		callback.holder.percentText.setText(progress + "%");

	}

}
