package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by PhotoPickPagerActivity$$ViewBinder: calls PhotoPickPagerActivity.onCheckButtonClick().
 */
class CheckButtonClickListener extends DebouncingOnClickListener {

    final PhotoPickPagerActivity target;

    CheckButtonClickListener(PhotoPickPagerActivity$$ViewBinder binder, PhotoPickPagerActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onCheckButtonClick();
    }
}
