package com.evtemex.www.ui.activity;

/**
 * Title bar back on NotificationListActivity: closes the screen.
 */
class NotificationBackClickListener extends CloseScreenListener {

    NotificationBackClickListener(NotificationListActivity activity) {
        super(activity);
    }
}
