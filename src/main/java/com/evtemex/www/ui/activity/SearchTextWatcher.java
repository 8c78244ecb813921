package com.evtemex.www.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Typing in NewSearchActivity's field: the suggestion list shows the typed text in its first row
 * and asks for matching tags; an empty field hides the list.
 */
class SearchTextWatcher implements TextWatcher {

    final NewSearchActivity activity;

    SearchTextWatcher(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        activity.tagAdapter.setQuery(keyword);
        if (TextUtils.isEmpty(keyword)) {
            activity.recyclerView.setVisibility(View.INVISIBLE);
        } else {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.performSearch(keyword);
        }
    }
}
