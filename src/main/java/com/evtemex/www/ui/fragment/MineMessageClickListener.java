package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Messages item of the mine page: opens the messages.
 */
class MineMessageClickListener extends DebouncingOnClickListener {
    final NewMineFragment target;

    MineMessageClickListener(NewMineFragment$$ViewBinder<?> binder, NewMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.goMessages();
    }
}
