package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * Page change in PhotoPickPagerActivity: the position, the "n/total" index and the tick follow the
 * shown photo.
 */
class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final PhotoPickPagerActivity activity;

    PhotoPageChangeListener(PhotoPickPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
        activity.indexView.setText(String.format("%d/%d", position + 1, activity.allPhotos.size()));
        activity.checkButton.setSelected(activity.photos.contains(activity.allPhotos.get(position)));
    }
}
