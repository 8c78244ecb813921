package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class SignBackClickListener extends BackClickListener2 {

    SignBackClickListener(SignActivity activity) {
        super(activity);
    }
}
