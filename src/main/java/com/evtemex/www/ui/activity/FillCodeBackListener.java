package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the invite code screen.
 */
class FillCodeBackListener extends BackClickListener2 {

    FillCodeBackListener(FillCodeActivity activity) {
        super(activity);
    }
}
