/*
 * Dialog button handler that passes every click straight to the topic screen's deleteTopic,
 * ignoring which dialog and button fired it.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;

class ConfirmDeleteListener implements
		DialogInterface.OnClickListener {

	final TopicDetailActivity activity;

	ConfirmDeleteListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteTopic();
	}

}
