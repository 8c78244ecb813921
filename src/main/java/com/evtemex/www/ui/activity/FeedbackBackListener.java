package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the feedback screen.
 */
class FeedbackBackListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackBackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
