package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by SortPhotosActivity$$ViewBinder: calls
 * SortPhotosActivity.onTitleHintClick().
 */
class TitleHintClickListener extends DebouncingOnClickListener {

    final SortPhotosActivity target;

    TitleHintClickListener(SortPhotosActivity$$ViewBinder binder, SortPhotosActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onTitleHintClick();
    }
}
