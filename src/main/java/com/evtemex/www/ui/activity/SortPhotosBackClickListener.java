package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by SortPhotosActivity$$ViewBinder: calls SortPhotosActivity.back().
 */
class SortPhotosBackClickListener extends DebouncingOnClickListener {

    final SortPhotosActivity target;

    SortPhotosBackClickListener(SortPhotosActivity$$ViewBinder binder, SortPhotosActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.back();
    }
}
