/*
 * Keeps the pager state in sync with paging. The index text is updated on every scroll. On page
 * selection it records currentIndex and shows the download button only when that image is not yet
 * marked local.
 */
package com.evtemex.www.activities;

import android.view.View;

class ImagePagerPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final ImagePagerActivity activity;

    ImagePagerPageListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // Called for every scroll frame, not only when paging settles.
        activity.updateIndexText();
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
        // localFlags holds Booleans indexed by page, and true means the image is already local.
        if (activity.localFlags.get(activity.currentIndex)) {
            activity.downloadButton.setVisibility(View.GONE);
        } else {
            activity.downloadButton.setVisibility(View.VISIBLE);
        }
    }
}
