package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar share button: opens the platform choice; the chosen platform calls back the screen's
 * share methods.
 */
class ShareClickListener implements View.OnClickListener {

    final EventDetailActivity activity;

    ShareClickListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareHelper.openShare();
    }
}
