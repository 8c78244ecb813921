package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class BackClickListener6 extends CloseScreenListener {

    BackClickListener6(TagRelativeActivity activity) {
        super(activity);
    }
}
