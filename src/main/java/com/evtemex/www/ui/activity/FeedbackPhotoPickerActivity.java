/*
 * Lets the user choose feedback photos in a picker fragment declared in the layout, and returns
 * them to the caller. initView reads the cap (default 9) and any preselected paths from the
 * intent, then sets up the fragment with no camera tile and no GIFs. Tapping a photo opens
 * PhotoPickPagerActivity with the selection and all current paths under code 100. Returned
 * selections are copied back into the fragment, and a code-101 result of 87 also submits.
 * submitPhotos returns the paths under SELECTED_PHOTOS with RESULT_OK, or shows a toast and stays
 * open if nothing is chosen.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.R;
import com.evtemex.www.util.ToastUtils;

import java.util.ArrayList;

import me.iwf.photopicker.event.OnPhotoClickListener;
import me.iwf.photopicker.fragment.PhotoPickerFragment;

/**
 * 意见反馈拍照（选图）界面
 */
public class FeedbackPhotoPickerActivity extends BaseActivity implements OnPhotoClickListener {

    /**
     * Looked up from the layout in initView; it stays null until then, so the other methods must
     * only run afterwards.
     */
    PhotoPickerFragment photoPickerFragment;
    /**
     * Passed both to the fragment and to the pager screen, so both apply the same cap.
     */
    int maxCount;

    @Override
    public int getLayoutId() {
        return R.layout.newle_photo_picker;
    }

    @Override
    public void initView() {
        super.initView();
        // maximum photo count
        maxCount = getIntent().getIntExtra("maxCount", 9);
        setTitleRes(R.string.select_photos);
        setLeftButton(R.drawable.back_small, new PickerBackClickListener(this));
        setRightTextButton("确认", new PickerConfirmClickListener(this));
        ArrayList<String> selectedPhotos = getIntent().getStringArrayListExtra("SELECTED_PHOTOS");
        // The layout must declare a PhotoPickerFragment with this id, or the cast or the following
        // calls fail.
        photoPickerFragment = (PhotoPickerFragment) getSupportFragmentManager().findFragmentById(R.id.photoPickerFragment);
        photoPickerFragment.setShowCamera(false);
        photoPickerFragment.setShowGif(false);
        photoPickerFragment.setPhotoCount(maxCount);
        // Preselection is applied only when the caller passed a list.
        if (selectedPhotos != null)
            photoPickerFragment.setSelected(selectedPhotos);
        photoPickerFragment.setOnItemCheckListener(new PhotoSelectListener(this));
        photoPickerFragment.setOnPhotoClickListener(this);
    }

    /**
     * An empty selection only shows a toast, with no result set and no finish, so the caller
     * receives nothing until at least one photo is picked.
     */
    final void submitPhotos() {
        ArrayList<String> photos = photoPickerFragment.getSelectedPhotoPaths();
        if (photos.size() == 0) {
            ToastUtils.make(this, "还没选图呐~").show();
            return;
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("SELECTED_PHOTOS", photos);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view, int position, boolean showCamera) {
        // When a camera tile occupies the first grid cell, grid positions run one ahead of photo
        // indexes. For example, position 3 maps to index 2; without the camera, index equals
        // position.
        int index = showCamera ? position - 1 : position;

        ArrayList<String> photos = (ArrayList<String>) photoPickerFragment.getCurrentPhotoPaths();
        ArrayList<String> selectedPhotos = photoPickerFragment.getSelectedPhotoPaths();
        Intent intent = new Intent(this, PhotoPickPagerActivity.class);
        intent.putExtra("position", index);
        // The pager gets the current selection as "photos" and the full current path list as
        // "all_photos"; "post" false is passed along as a flag.
        intent.putStringArrayListExtra("photos", selectedPhotos);
        intent.putExtra("all_photos", photos);
        intent.putExtra("max", maxCount);
        intent.putExtra("post", false);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100){
            if (resultCode == RESULT_OK) {
                ArrayList<String> photos = data.getStringArrayListExtra("photos");
                // Only a RESULT_OK from the pager replaces the fragment's selection.
                photoPickerFragment.setSelectedPhotos(photos, true);
            }
        } else if (requestCode == 101){
            // For code 101 the selection is copied back whatever the result code, and only 87 goes
            // on to submit.
            ArrayList<String> photos = data.getStringArrayListExtra("photos");
            photoPickerFragment.setSelectedPhotos(photos, true);
            if (resultCode == 87){    // click confirm
                submitPhotos();
            }
        } else {
            // All other request codes go to the fragment so it can handle its own results.
            photoPickerFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller gets the default RESULT_CANCELED.
        finish();
    }
}
