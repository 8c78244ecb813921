package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class TagRelativeBackListener extends CloseScreenListener {

    TagRelativeBackListener(TagRelativeActivity activity) {
        super(activity);
    }
}
