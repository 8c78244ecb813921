/*
 * Switches the topic screen to its like tab. The tap is ignored when that tab is already showing,
 * that is, when showingComments is false.
 */
package com.evtemex.www.activities;

import android.view.View;

class PraiseTabClickListener implements View.OnClickListener {

	final TopicDetailActivity activity;

	PraiseTabClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		if (activity.showingComments) {
			activity.showLikeTab();
		}
	}

}
