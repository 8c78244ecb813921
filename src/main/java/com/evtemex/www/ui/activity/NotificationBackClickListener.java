package com.evtemex.www.ui.activity;

/**
 * Title bar back on NotificationListActivity: closes the screen.
 */
class NotificationBackClickListener extends BackClickListener2 {

    NotificationBackClickListener(NotificationListActivity activity) {
        super(activity);
    }
}
