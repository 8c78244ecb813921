/*
 * Pull-to-refresh calls the activity's refreshTopics.
 */
package com.evtemex.www.activities;

import com.baoyz.widget.PullRefreshLayout;

class SearchResultRefreshListener implements PullRefreshLayout.OnRefreshListener {
    final SearchResultActivity activity;

    SearchResultRefreshListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshTopics();
    }
}
