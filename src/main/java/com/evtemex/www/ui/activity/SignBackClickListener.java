package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class SignBackClickListener extends CloseScreenListener {

    SignBackClickListener(SignActivity activity) {
        super(activity);
    }
}
