package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar "确认": returns the selected photos.
 */
class PickerConfirmClickListener implements View.OnClickListener {

    final FeedbackPhotoPickerActivity activity;

    PickerConfirmClickListener(FeedbackPhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitPhotos();
    }
}
