/*
 * Handles a click on the download button by starting an ImagePagerLoadThread, so saving runs off
 * the UI thread.
 */
package com.evtemex.www.activities;

import android.view.View;

class ImagePagerButtonListener implements View.OnClickListener {
    final ImagePagerActivity activity;

    ImagePagerButtonListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ImagePagerLoadThread(this).start();
    }
}
