/*
 * Opens the search results for the text shown on the tapped tag view.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.widget.TextView;

class SearchTagClickListener implements View.OnClickListener {
    final SearchTagsResponseHandler outer;
    final TextView textView;

    SearchTagClickListener(SearchTagsResponseHandler outer, TextView textView) {
        this.outer = outer;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        outer.activity.openSearchResult(textView.getText().toString());
    }
}
