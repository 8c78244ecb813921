/*
 * Switches the topic screen to its comment tab. The showingComments check makes a tap on the
 * already active tab do nothing.
 */
package com.evtemex.www.activities;

import android.view.View;

class CommentTabClickListener implements View.OnClickListener {

	final TopicDetailActivity activity;

	CommentTabClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (!activity.showingComments) {
			activity.showCommentTab();
		}
	}

}
