package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Threads item of the mine page: opens the user's threads.
 */
class MineThreadClickListener extends DebouncingOnClickListener {
    final NewMineFragment target;

    MineThreadClickListener(NewMineFragment$$ViewBinder<?> binder, NewMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.goThreadList();
    }
}
