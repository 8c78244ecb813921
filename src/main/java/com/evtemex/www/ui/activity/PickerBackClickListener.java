package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: leaves like the back key, without a result.
 */
class PickerBackClickListener implements View.OnClickListener {

    final FeedbackPhotoPickerActivity activity;

    PickerBackClickListener(FeedbackPhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
