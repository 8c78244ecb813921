package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the big photo.
 */
class PhotoBackListener extends CloseScreenListener {

    PhotoBackListener(BigPhotoActivity activity) {
        super(activity);
    }
}
