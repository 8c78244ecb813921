package com.evtemex.www.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Discover tab of the bottom bar: selects it through the bar.
 */
class DiscoverTabClickListener extends DebouncingOnClickListener {
    final NewBottomTabBar target;

    DiscoverTabClickListener(NewBottomTabBar$$ViewBinder<?> binder, NewBottomTabBar target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.selectDiscover();
    }
}
