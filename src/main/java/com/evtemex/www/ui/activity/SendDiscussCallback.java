package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

/**
 * Reply to a sent discussion: clears the input and reloads the discussions from the top.
 */
class SendDiscussCallback extends ReportCallback {

    final EventDetailActivity eventActivity;

    SendDiscussCallback(EventDetailActivity activity, ProgressDialog dialog) {
        super(activity, dialog);
        this.eventActivity = activity;
    }

    @Override
    void onAccepted() {
        eventActivity.resetDiscussInput();
        eventActivity.loadDiscusses(true, false);
    }
}
