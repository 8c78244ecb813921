/*
 * Dialog button handler whose only effect is dismissing the dialog, so the topic is left as it
 * was.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;

class CancelDeleteListener implements
		DialogInterface.OnClickListener {

	final TopicDetailActivity activity;

	CancelDeleteListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
