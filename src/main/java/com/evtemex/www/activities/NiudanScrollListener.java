/*
 * Starts loading more gachas when scrolling stops with the last loaded item visible. totalCount
 * holds the last visible position from the previous idle state, so stopping twice at the same end
 * position doesn't reload. The loading flag blocks a second request while one is running.
 */
package com.evtemex.www.activities;

import android.widget.AbsListView;

class NiudanScrollListener implements AbsListView.OnScrollListener {

    final NiudanActivity activity;

    NiudanScrollListener(NiudanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if (scrollState == SCROLL_STATE_IDLE) {

            int position = view.getLastVisiblePosition();

            if (position != activity.totalCount && position == activity.gachas.size() - 1
                    && !activity.hasMore && !activity.loading) {

                activity.loading = true;
                activity.loadGachas(true);
            }

            // Stored on every idle state, also when no load starts, so the next stop compares
            // against it.
            activity.totalCount = position;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // DO NOTHING
    }
}
