package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * Page change in NewlePhotoPagerActivity: the title follows the page number.
 */
class PagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final NewlePhotoPagerActivity activity;

    PagerPageChangeListener(NewlePhotoPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updatePageTitle();
    }
}
