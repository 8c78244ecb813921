package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar "发送": sends the feedback.
 */
class FeedbackSendListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackSendListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendFeedback();
    }
}
