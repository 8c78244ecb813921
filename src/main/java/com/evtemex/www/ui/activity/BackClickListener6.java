package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class BackClickListener6 extends BackClickListener2 {

    BackClickListener6(TagRelativeActivity activity) {
        super(activity);
    }
}
