/*
 * Requests the next notification page when scrolling comes to rest with the last row visible. The
 * lastVisiblePosition check skips a second idle event at the same row. loadingMore, which
 * ListResponseHandler clears, limits the fragment to one load-more request at a time.
 */
package com.evtemex.www.notification;

import android.widget.AbsListView;
import android.widget.Toast;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {


    final NotificationOtherFragment fragment;

    LoadMoreScrollListener(NotificationOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            int position = view.getLastVisiblePosition();
            if (position != fragment.lastVisiblePosition && position == (fragment.notifications.size() - 1)) {
                if (!fragment.loadingMore) {
                    Toast.makeText(fragment.getActivity(), "加载更多", Toast.LENGTH_SHORT).show();
                    fragment.loadingMore = true;
                    fragment.loadNotifications(true);
                }
            }
            // The position is stored on each idle event, and a full reload in loadNotifications
            // resets it to 0.
            fragment.lastVisiblePosition = position;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

    }
}
