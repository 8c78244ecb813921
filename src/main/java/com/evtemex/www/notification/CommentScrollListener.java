/*
 * Starts a load-more on the notification comment list when scrolling comes to rest with the last
 * row visible. The fragment's expectedSize holds the last visible position from the previous idle
 * state, and its loading flag keeps a second request from starting while one is in flight.
 */
package com.evtemex.www.notification;

import android.widget.AbsListView;
import android.widget.Toast;

class CommentScrollListener implements AbsListView.OnScrollListener {
    final NotificationCommentFragment fragment;
    CommentScrollListener(NotificationCommentFragment fragment) {
        this.fragment = fragment;

    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            int lastItemPosition = view.getLastVisiblePosition();
            // Example: with 20 notifications, resting at position 19 fires a load when the
            // previous rest was elsewhere and nothing is loading; a second rest at 19 does not
            // fire again because expectedSize is already 19.
            if (lastItemPosition != fragment.expectedSize
                    && lastItemPosition == fragment.notifications.size() - 1
                    && !fragment.loading) {
                Toast.makeText(fragment.getActivity(), "加载更多", Toast.LENGTH_SHORT).show();
                fragment.loading = true;
                fragment.loadNotifications(true);
            }

            // Recorded on every idle state, whether or not a load started.
            fragment.expectedSize = lastItemPosition;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //nothing to do here
    }
}
