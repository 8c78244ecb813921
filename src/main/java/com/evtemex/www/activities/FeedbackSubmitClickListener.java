package com.evtemex.www.activities;

import android.view.View;

/**
 * Submission goes through sendFeedback rather than being sent directly.
 */
class FeedbackSubmitClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackSubmitClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.sendFeedback();
	}
}
