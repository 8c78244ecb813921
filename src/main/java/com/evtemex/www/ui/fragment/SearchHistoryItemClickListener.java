package com.evtemex.www.ui.fragment;

import android.view.View;

/**
 * A keyword shown on the search page (a history entry or a hot tag): searches it through the host.
 */
class SearchHistoryItemClickListener implements View.OnClickListener {
    final NewSearchFragment fragment;
    final String keyword;

    SearchHistoryItemClickListener(NewSearchFragment fragment, String keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        fragment.notifyKeywordSelected(keyword);
    }
}
