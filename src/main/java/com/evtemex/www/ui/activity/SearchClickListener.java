package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by NewSearchActivity$$ViewBinder: calls NewSearchActivity.doSearch().
 */
class SearchClickListener extends DebouncingOnClickListener {

    final NewSearchActivity target;

    SearchClickListener(NewSearchActivity$$ViewBinder binder, NewSearchActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.doSearch();
    }
}
