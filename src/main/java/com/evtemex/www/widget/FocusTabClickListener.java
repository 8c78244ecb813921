package com.evtemex.www.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Focus tab of the bottom bar: selects it through the bar.
 */
class FocusTabClickListener extends DebouncingOnClickListener {
    final NewBottomTabBar target;

    FocusTabClickListener(NewBottomTabBar$$ViewBinder<?> binder, NewBottomTabBar target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.selectFocus();
    }
}
