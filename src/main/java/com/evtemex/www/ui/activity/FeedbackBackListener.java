package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the feedback screen.
 */
class FeedbackBackListener extends CloseScreenListener {

    FeedbackBackListener(FeedbackActivity activity) {
        super(activity);
    }
}
