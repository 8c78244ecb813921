/*
 * Holds only the topic screen and ignores which dialog and button fired the click. Unlike the
 * cancel handlers, it does not call dismiss itself.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;

/**
 * Positive button handler; confirming calls the activity's blockCustomer().
 */
class ConfirmBlockListener implements DialogInterface.OnClickListener {

	final TopicDetailActivity activity;

	ConfirmBlockListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.blockCustomer();
	}

}
