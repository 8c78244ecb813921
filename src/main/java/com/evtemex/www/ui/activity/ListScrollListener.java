package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * List scroll: pins the tab bar once the header's tabs scroll off the top, and loads the next page
 * of discussions when their end comes into view.
 */
class ListScrollListener implements AbsListView.OnScrollListener {

    final EventDetailActivity activity;

    ListScrollListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Item 1 is the header's tab bar.
        boolean tabsGone = firstVisibleItem > 1 || (firstVisibleItem == 1 && activity.headerTabs.getTop() < 0);
        activity.tabLayout.setVisibility(tabsGone ? View.VISIBLE : View.GONE);
        if (activity.adapter.getMode() == 1 && activity.loadMoreState == 0 && !activity.discusses.isEmpty()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            activity.loadDiscusses(false, false);
        }
    }
}
