/*
 * Writes upload progress into the row's percent text on the UI thread; for example, 75 becomes
 * "75%".
 */
package com.evtemex.www.hx;

class ImageSendProgressRunnable implements Runnable {

	final ImageSendCallback callback;
	final int progress;

	ImageSendProgressRunnable(ImageSendCallback callback, int progress) {

		this.callback = callback;
		this.progress = progress;
	}

	@Override
	public void run() {
		callback.holder.percentText.setText(progress + "%");

	}

}
