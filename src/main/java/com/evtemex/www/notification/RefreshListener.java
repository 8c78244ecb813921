package com.evtemex.www.notification;

/**
 * Pull-to-refresh reloads from page 0, replacing the list on success.
 */
class RefreshListener implements com.baoyz.widget.q {

    final NotificationOtherFragment fragment;

    RefreshListener(NotificationOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadNotifications(false);
    }
}
