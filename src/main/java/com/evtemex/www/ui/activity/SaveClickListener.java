package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by NewImagePagerActivity$$ViewBinder: calls NewImagePagerActivity.saveImage().
 */
class SaveClickListener extends DebouncingOnClickListener {

    final NewImagePagerActivity target;

    SaveClickListener(NewImagePagerActivity$$ViewBinder binder, NewImagePagerActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.saveImage();
    }
}
