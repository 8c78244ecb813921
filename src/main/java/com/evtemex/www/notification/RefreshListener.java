/*
 * A pull-to-refresh gesture reloads the notification list from page 0 and replaces the rows
 * already shown.
 */
package com.evtemex.www.notification;

class RefreshListener implements com.baoyz.widget.PullRefreshLayout.OnRefreshListener {

    final NotificationOtherFragment fragment;

    RefreshListener(NotificationOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadNotifications(false);
    }
}
