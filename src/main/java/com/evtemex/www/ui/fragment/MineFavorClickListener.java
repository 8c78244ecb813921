package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Favor item of the mine page: opens the favorites.
 */
class MineFavorClickListener extends DebouncingOnClickListener {
    final NewMineFragment target;

    MineFavorClickListener(NewMineFragment$$ViewBinder<?> binder, NewMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.goFavorList();
    }
}
