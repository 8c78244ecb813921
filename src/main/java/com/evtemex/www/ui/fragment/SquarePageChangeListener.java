package com.evtemex.www.ui.fragment;

import android.support.v4.view.ViewPager;

/**
 * Turning the page brings back a title bar that scrolling had hidden, with the tabs on it.
 */
class SquarePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final SquareFragment fragment;

    SquarePageChangeListener(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.titleBarHidden) {
            fragment.showTitleBar();
        }
    }
}
