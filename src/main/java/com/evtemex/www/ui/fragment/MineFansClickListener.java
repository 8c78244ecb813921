package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Fans count of the mine page: opens the fans list.
 */
class MineFansClickListener extends DebouncingOnClickListener {
    final NewMineFragment target;

    MineFansClickListener(NewMineFragment$$ViewBinder<?> binder, NewMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.goFansList();
    }
}
