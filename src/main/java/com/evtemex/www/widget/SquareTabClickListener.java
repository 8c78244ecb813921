package com.evtemex.www.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Square tab of the bottom bar: selects it through the bar.
 */
class SquareTabClickListener extends DebouncingOnClickListener {
    final NewBottomTabBar target;

    SquareTabClickListener(NewBottomTabBar$$ViewBinder<?> binder, NewBottomTabBar target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.selectSquare();
    }
}
