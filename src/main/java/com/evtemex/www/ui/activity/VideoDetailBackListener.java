package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class VideoDetailBackListener extends CloseScreenListener {

    VideoDetailBackListener(VideoDetailActivity activity) {
        super(activity);
    }
}
