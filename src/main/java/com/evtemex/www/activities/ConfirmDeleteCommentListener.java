package com.evtemex.www.activities;

import android.content.DialogInterface;

/**
 * Positive button handler; confirming hands off to the activity's reportTopic().
 */
class ConfirmDeleteCommentListener implements
		DialogInterface.OnClickListener {

	final TopicDetailActivity activity;

	ConfirmDeleteCommentListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.reportTopic();
	}

}
