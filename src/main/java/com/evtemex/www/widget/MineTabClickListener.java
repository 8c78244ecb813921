package com.evtemex.www.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Mine tab of the bottom bar: selects it through the bar.
 */
class MineTabClickListener extends DebouncingOnClickListener {
    final NewBottomTabBar target;

    MineTabClickListener(NewBottomTabBar$$ViewBinder<?> binder, NewBottomTabBar target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.selectMine();
    }
}
