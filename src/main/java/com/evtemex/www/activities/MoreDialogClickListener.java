/*
 * Handles taps in the more dialog. block_customer opens the block dialog, delete_topic opens the
 * delete-comment dialog, and any other view only closes the menu.
 */
package com.evtemex.www.activities;

import android.view.View;

import com.evtemex.www.R;

class MoreDialogClickListener implements View.OnClickListener {

	final TopicDetailActivity activity;

	MoreDialogClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.block_customer: {
			activity.showBlockDialog();
			break;
		}
		case R.id.delete_topic: {
			activity.showDeleteCommentDialog();
			break;
		}
		}

		// Dismissal runs after every tap, matched or not.
		activity.moreDialog.dismiss();
	}

}
