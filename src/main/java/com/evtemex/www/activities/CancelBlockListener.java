/*
 * Dialog button handler that only dismisses the dialog it was clicked in, so the choice is dropped
 * without any request.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;

class CancelBlockListener implements DialogInterface.OnClickListener {

	final TopicDetailActivity activity;

	CancelBlockListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
