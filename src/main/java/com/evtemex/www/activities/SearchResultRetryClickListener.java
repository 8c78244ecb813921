/*
 * The retry button calls the activity's refreshTopics.
 */
package com.evtemex.www.activities;

import android.view.View;

class SearchResultRetryClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultRetryClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshTopics();
    }
}
