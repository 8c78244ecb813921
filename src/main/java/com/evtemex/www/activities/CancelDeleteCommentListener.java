/*
 * Dismisses the dialog whose button was clicked and does nothing more, so the topic screen and its
 * data stay unchanged.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;

class CancelDeleteCommentListener implements
		DialogInterface.OnClickListener {

	final TopicDetailActivity activity;

	CancelDeleteCommentListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
