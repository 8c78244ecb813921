package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Header of the mine page: offers to change its background image.
 */
class MineHeaderClickListener extends DebouncingOnClickListener {
    final NewMineFragment target;

    MineHeaderClickListener(NewMineFragment$$ViewBinder<?> binder, NewMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.changeHeaderImage();
    }
}
