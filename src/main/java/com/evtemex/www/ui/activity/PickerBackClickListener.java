package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * Title bar back button of the photo pickers (FeedbackPhotoPickerActivity, NewlePhotoPickerActivity):
 * leaves like the back key, without a result. The other screens' back listeners that act as the
 * back key extend it.
 */
class PickerBackClickListener implements View.OnClickListener {

    final Activity activity;

    PickerBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
