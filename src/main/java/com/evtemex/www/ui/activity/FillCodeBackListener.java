package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the invite code screen.
 */
class FillCodeBackListener extends CloseScreenListener {

    FillCodeBackListener(FillCodeActivity activity) {
        super(activity);
    }
}
