package com.evtemex.www.activities;

import android.view.View;

/**
 * Delegates to onBackPressed, so the button behaves exactly like the system back key.
 */
class BackClickListener implements View.OnClickListener {

    final NotificationActivity activity;

    BackClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
