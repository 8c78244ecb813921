package com.evtemex.www.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The red dot marks news on the second page of the focus tab: opening that page clears it.
 */
class FocusPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final FocusFragment fragment;

    FocusPageChangeListener(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            fragment.redDot.setVisibility(View.GONE);
        }
    }
}
