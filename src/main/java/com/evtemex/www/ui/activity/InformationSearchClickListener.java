package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by InformationActivity$$ViewBinder: calls InformationActivity.search().
 */
class InformationSearchClickListener extends DebouncingOnClickListener {

    final InformationActivity target;

    InformationSearchClickListener(InformationActivity$$ViewBinder binder, InformationActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.search();
    }
}
