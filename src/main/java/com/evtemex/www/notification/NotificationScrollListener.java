/*
 * Starts a load-more on the liked-notification list when scrolling comes to rest with the last row
 * visible. The fragment's lastPosition holds the last visible position from the previous idle
 * state, and its loading flag keeps a second request from starting while one is in flight.
 */
package com.evtemex.www.notification;

import android.widget.AbsListView;
import android.widget.Toast;

class NotificationScrollListener implements AbsListView.OnScrollListener {
    final NotificationLikeFragment fragment;

    NotificationScrollListener(NotificationLikeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            int lastItemPosition = view.getLastVisiblePosition();
            // Example: with 20 notifications, resting at position 19 fires a load when
            // lastPosition is not 19 and nothing is loading; resting at 19 again does not fire
            // until the position changes or a refresh resets lastPosition to 0.
            if (lastItemPosition != fragment.lastPosition
                    && lastItemPosition == fragment.notifications.size() - 1
                    && !fragment.loading) {
                Toast.makeText(fragment.getActivity(), "加载更多", Toast.LENGTH_SHORT)
                        .show();
                fragment.loading = true;
                fragment.loadNotifications(true);
            }

            // Recorded on every idle state, whether or not a load started.
            fragment.lastPosition = lastItemPosition;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        //nothing to do here
    }
}
