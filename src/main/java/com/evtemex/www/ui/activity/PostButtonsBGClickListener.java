package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by MainActivity$$ViewBinder: calls MainActivity.onPostButtonsBGClick().
 */
class PostButtonsBGClickListener extends DebouncingOnClickListener {

    final MainActivity$$ViewBinder binder;
    final MainActivity target;

    PostButtonsBGClickListener(MainActivity$$ViewBinder binder, MainActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onPostButtonsBGClick();
    }
}
