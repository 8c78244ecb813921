package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Tap on PhotoPickPagerActivity's pager: the same as a tap on a photo (returns the selection).
 */
class PhotoPagerClickListener implements View.OnClickListener {

    final PhotoPickPagerActivity activity;

    PhotoPagerClickListener(PhotoPickPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
