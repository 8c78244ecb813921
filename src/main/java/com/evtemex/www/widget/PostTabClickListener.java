package com.evtemex.www.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Post button of the bottom bar: hands the click to the bar's post handling.
 */
class PostTabClickListener extends DebouncingOnClickListener {
    final NewBottomTabBar target;

    PostTabClickListener(NewBottomTabBar$$ViewBinder<?> binder, NewBottomTabBar target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onPostClicked();
    }
}
