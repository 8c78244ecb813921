/*
 * Finishes the feedback activity on click, closing the screen without submitting anything.
 */
package com.evtemex.www.activities;

import android.view.View;

class FeedbackCloseClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackCloseClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
