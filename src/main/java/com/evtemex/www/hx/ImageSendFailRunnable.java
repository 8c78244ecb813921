/*
 * Runs on the UI thread when sending an image fails. It hides the progress views, shows the status
 * icon and toasts the send_fail and connect_failuer_toast strings joined together.
 */
package com.evtemex.www.hx;

import android.view.View;
import android.widget.Toast;

import com.evtemex.www.R;

class ImageSendFailRunnable implements Runnable {

	final ImageSendCallback callback;

	ImageSendFailRunnable(ImageSendCallback callback) {

		this.callback = callback;
	}

	@Override
	public void run() {

		callback.holder.progressBar.setVisibility(View.GONE);
		callback.holder.percentText.setVisibility(View.GONE);
		callback.holder.statusIcon.setVisibility(View.VISIBLE);
		// Duration 0 equals Toast.LENGTH_SHORT.
		Toast.makeText(callback.adapter.activity,
				callback.adapter.activity.getString(R.string.send_fail)
						+ callback.adapter.activity
						.getString(R.string.connect_failuer_toast),
				0).show();
	}

}
