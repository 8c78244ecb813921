/*
 * Closes the search result screen.
 */
package com.evtemex.www.activities;

import android.view.View;

class SearchResultBackClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultBackClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
