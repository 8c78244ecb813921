package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Title bar "确认" of the photo pickers: returns the selected photos. FeedbackPhotoPickerActivity
 * submits through its own submitPhotos; NewlePhotoPickerActivity returns the ticked paths under
 * "SELECTED_PHOTOS" (and the "origin" flag the caller sent) with RESULT_OK.
 */
class PickerConfirmClickListener implements View.OnClickListener {

    final Activity activity;

    PickerConfirmClickListener(FeedbackPhotoPickerActivity activity) {
        this.activity = activity;
    }

    PickerConfirmClickListener(NewlePhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity instanceof FeedbackPhotoPickerActivity) {
            ((FeedbackPhotoPickerActivity) activity).submitPhotos();
            return;
        }
        NewlePhotoPickerActivity picker = (NewlePhotoPickerActivity) activity;
        Intent data = new Intent();
        data.putStringArrayListExtra("SELECTED_PHOTOS", picker.pickerFragment.getSelectedPhotoPaths());
        data.putExtra("origin", picker.getIntent().getBooleanExtra("origin", true));
        picker.setResult(Activity.RESULT_OK, data);
        picker.finish();
    }
}
