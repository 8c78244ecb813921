package com.evtemex.www.ui.activity;

import me.iwf.photopicker.event.OnItemCheckListener;

/**
 * Lets every tick and untick through; the picker itself keeps the selection within maxCount.
 */
class PhotoSelectListener implements OnItemCheckListener {

    PhotoSelectListener(FeedbackPhotoPickerActivity activity) {
    }

    @Override
    public boolean onItemCheck(int position, String path, boolean isCheck, int selectedItemCount) {
        return true;
    }
}
