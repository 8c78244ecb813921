package com.evtemex.www.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Delete button of a history entry: stores the history without the entry at index and shows it
 * again.
 */
class SearchHistoryDeleteListener implements View.OnClickListener {
    final NewSearchFragment fragment;
    final String[] keywordList;
    final int index;

    SearchHistoryDeleteListener(NewSearchFragment fragment, String[] keywordList, int index) {
        this.fragment = fragment;
        this.keywordList = keywordList;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        List<String> keywords = new ArrayList<>(Arrays.asList(keywordList));
        keywords.remove(index);
        fragment.prefs.put("SearchHistory", TextUtils.join("#", keywords));
        fragment.refreshHistory();
    }
}
