package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back on NewlePhotoPickerActivity: closes the picker without a result.
 */
class PickerBackClickListener implements View.OnClickListener {

    final NewlePhotoPickerActivity activity;

    PickerBackClickListener(NewlePhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
