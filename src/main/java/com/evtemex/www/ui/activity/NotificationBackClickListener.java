package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back on NotificationListActivity: closes the screen.
 */
class NotificationBackClickListener implements View.OnClickListener {

    final NotificationListActivity activity;

    NotificationBackClickListener(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
