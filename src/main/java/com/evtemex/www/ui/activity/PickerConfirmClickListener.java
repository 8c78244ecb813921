package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Title bar "确认" of the photo pickers: returns the selected photos. FeedbackPhotoPickerActivity
 * submits through its own submitPhotos; NewlePhotoPickerActivity returns the ticked paths under
 * "SELECTED_PHOTOS" (and the "origin" flag the caller sent) with RESULT_OK to a caller that asked
 * for a result, else hands them with the caller's extras to the tag screen of the post type
 * (1 records, else articles), which takes a new list through onNewIntent when it is already open.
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
        if (picker.getCallingActivity() == null) {
            Intent next = new Intent(picker, picker.getIntent().getIntExtra("post_type", 0) == 1
                    ? SetRecordTagsActivity.class : SetTagsActivity.class).putExtras(picker.getIntent());
            next.putStringArrayListExtra("SELECTED_PHOTOS", picker.pickerFragment.getSelectedPhotoPaths());
            picker.startActivity(next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("SELECTED_PHOTOS", picker.pickerFragment.getSelectedPhotoPaths());
        data.putExtra("origin", picker.getIntent().getBooleanExtra("origin", true));
        picker.setResult(Activity.RESULT_OK, data);
        picker.finish();
    }
}
