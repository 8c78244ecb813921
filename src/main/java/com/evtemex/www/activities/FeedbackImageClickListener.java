/*
 * Handles a tap on a feedback grid tile: the add tile opens the photo picker with a limit of 3 and
 * request code 0, while a photo tile removes that path and redraws the whole grid.
 */
package com.evtemex.www.activities;

import android.view.View;

import me.iwf.photopicker.utils.PhotoPickerIntent;

class FeedbackImageClickListener implements View.OnClickListener {
	final FeedbackImageAdapter adapter;
	final int position;

	FeedbackImageClickListener(FeedbackImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.canAddMore && position == adapter.activity.photoPaths.size()) {
			PhotoPickerIntent intent = new PhotoPickerIntent(adapter.activity);
			intent.setPhotoCount(3);
			intent.putExtra("isFeedback", true);
			adapter.activity.startActivityForResult(intent, 0);
		} else {
			adapter.activity.photoPaths.remove(position);
			adapter.notifyDataSetChanged();
		}
	}
}
