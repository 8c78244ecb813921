package com.evtemex.www.activities;

import android.view.View;

/**
 * Finishes the topic detail screen on any tap of the bound view.
 */
class BackClickListener implements View.OnClickListener {

	final TopicDetailActivity activity;

	BackClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
