package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Follow count of the mine page: opens the followed list.
 */
class MineFollowClickListener extends DebouncingOnClickListener {
    final NewMineFragment target;

    MineFollowClickListener(NewMineFragment$$ViewBinder<?> binder, NewMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.goFollowList();
    }
}
