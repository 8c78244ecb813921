/*
 * Opens the topic screen's overflow menu: the report dialog when isOwnTopic is set, the more
 * dialog otherwise.
 */
package com.evtemex.www.activities;

import android.view.View;

class MoreClickListener implements View.OnClickListener {

	final TopicDetailActivity activity;

	MoreClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.isOwnTopic) {
			activity.reportDialog.show();
		} else {
			activity.moreDialog.show();
		}
	}

}
