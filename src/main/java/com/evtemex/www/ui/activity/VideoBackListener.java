package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class VideoBackListener extends CloseScreenListener {

    VideoBackListener(VideoActivity activity) {
        super(activity);
    }
}
