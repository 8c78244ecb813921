/*
 * Turns a pull-to-refresh gesture on the liked-notification list into a fresh first-page load
 * through NotificationLikeFragment.loadNotifications(false).
 */
package com.evtemex.www.notification;

import com.baoyz.widget.PullRefreshLayout;

class NotificationRefreshListener implements PullRefreshLayout.OnRefreshListener {
    final NotificationLikeFragment fragment;
    NotificationRefreshListener(NotificationLikeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        fragment.loadNotifications(false);
    }
}
