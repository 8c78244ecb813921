package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPager;

import com.evtemex.www.R;

/**
 * Page change in NewImagePagerActivity: keeps currentIndex (which saveImage uses) with the page
 * and shows its 1-based position and the photo's text.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final NewImagePagerActivity activity;

    PageChangeListener(NewImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
        activity.indexView.setText(activity.getString(R.string.image_index, position + 1, activity.photos.size()));
        activity.imageContentView.setText(activity.photos.get(position).getSummary());
    }
}
