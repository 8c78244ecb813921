package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by PhotoPickPagerActivity$$ViewBinder ('method next'): calls next().
 */
class NextClickListener extends DebouncingOnClickListener {

    final Runnable action;

    NextClickListener(PhotoPickPagerActivity$$ViewBinder binder, PhotoPickPagerActivity target) {
        this.action = target::next;
    }

    @Override
    public void doClick(View v) {
        action.run();
    }
}
