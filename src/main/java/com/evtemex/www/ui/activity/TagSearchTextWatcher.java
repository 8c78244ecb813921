package com.evtemex.www.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each change of the typed text becomes the add row's keyword and is searched for.
 */
class TagSearchTextWatcher implements TextWatcher {

    final SearchTagActivity activity;

    TagSearchTextWatcher(SearchTagActivity activity) {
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
        activity.adapter.setKeyword(s.toString());
        activity.searchTags(s.toString());
    }
}
