package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by PostContentActivity$$ViewBinder: calls PostContentActivity.selectMoments().
 */
class MomentsButtonClickListener extends DebouncingOnClickListener {

    final PostContentActivity target;

    MomentsButtonClickListener(PostContentActivity$$ViewBinder binder, PostContentActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.selectMoments();
    }
}
