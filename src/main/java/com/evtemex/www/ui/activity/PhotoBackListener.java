package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the big photo.
 */
class PhotoBackListener implements View.OnClickListener {

    final BigPhotoActivity activity;

    PhotoBackListener(BigPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
