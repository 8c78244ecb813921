package com.evtemex.www.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search key in NewSearchActivity's field: searches like the search button.
 */
class EditorActionListener implements TextView.OnEditorActionListener {

    final NewSearchActivity activity;

    EditorActionListener(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.doSearch();
            return true;
        }
        return false;
    }
}
