package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by NewSearchActivity$$ViewBinder: calls NewSearchActivity.cancelSearch().
 */
class CancelClickListener extends DebouncingOnClickListener {

    final NewSearchActivity target;

    CancelClickListener(NewSearchActivity$$ViewBinder binder, NewSearchActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.cancelSearch();
    }
}
