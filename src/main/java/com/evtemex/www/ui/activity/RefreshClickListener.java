package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by BaseActivity$$ViewBinder: calls BaseActivity.refresh().
 */
class RefreshClickListener extends DebouncingOnClickListener {

    final BaseActivity target;

    RefreshClickListener(BaseActivity$$ViewBinder binder, BaseActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.refresh();
    }
}
