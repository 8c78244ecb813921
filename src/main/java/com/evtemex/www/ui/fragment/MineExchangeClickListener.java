package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Exchange item of the mine page: opens the score screen, where gifts are exchanged.
 */
class MineExchangeClickListener extends DebouncingOnClickListener {
    final NewMineFragment target;

    MineExchangeClickListener(NewMineFragment$$ViewBinder<?> binder, NewMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.exchangeGift();
    }
}
