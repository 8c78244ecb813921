/*
 * Starts loading more results when scrolling brings a grid column to one of the last two topics.
 * It stays idle while the activity's refreshing or noMoreData flag is set.
 */
package com.evtemex.www.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class SearchResultScrollListener extends RecyclerView.OnScrollListener {
    final SearchResultActivity activity;

    SearchResultScrollListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * The last position seen, kept so that reaching the same end item again does not trigger a
     * second load.
     */
    private int lastPosition = 0;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!activity.refreshing && !activity.noMoreData) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) activity.recyclerView.getLayoutManager();
            // The buffer holds two entries, one per span, which matches a two-column staggered
            // grid.
            int[] positions = layoutManager.findLastVisibleItemPositions(new int[2]);
            // load the next page once a column reaches one of the last two items
            for (int i = 0; i < positions.length; i++) {
                // For example, with 20 topics and last positions [18, 17], 18 matches size - 2. If
                // lastPosition is not 18, the code loads once and records 18.
                if ((positions[i] == activity.topics.size() - 1 || positions[i] == activity.topics.size() - 2) && lastPosition != positions[i]) {
                    activity.loadMore();
                    lastPosition = positions[i];
                    return;
                } else {
                    lastPosition = positions[i];
                }
            }
        }
    }
}
