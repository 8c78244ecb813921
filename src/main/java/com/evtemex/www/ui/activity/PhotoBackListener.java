package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the big photo.
 */
class PhotoBackListener extends BackClickListener2 {

    PhotoBackListener(BigPhotoActivity activity) {
        super(activity);
    }
}
