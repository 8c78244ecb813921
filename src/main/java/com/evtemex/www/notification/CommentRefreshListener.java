/*
 * Turns a pull-to-refresh gesture on the notification comment list into a fresh first-page load
 * through NotificationCommentFragment.loadNotifications(false).
 */
package com.evtemex.www.notification;

import com.baoyz.widget.PullRefreshLayout;

class CommentRefreshListener implements PullRefreshLayout.OnRefreshListener {
    final NotificationCommentFragment fragment;
    CommentRefreshListener(NotificationCommentFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        fragment.loadNotifications(false);
    }
}
