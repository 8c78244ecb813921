package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * "确认" on NewlePhotoPickerActivity: returns the ticked paths under "SELECTED_PHOTOS" (and the
 * "origin" flag the caller sent) with RESULT_OK.
 */
class PickerConfirmClickListener implements View.OnClickListener {

    final NewlePhotoPickerActivity activity;

    PickerConfirmClickListener(NewlePhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putStringArrayListExtra("SELECTED_PHOTOS", activity.pickerFragment.getSelectedPhotoPaths());
        data.putExtra("origin", activity.getIntent().getBooleanExtra("origin", true));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
