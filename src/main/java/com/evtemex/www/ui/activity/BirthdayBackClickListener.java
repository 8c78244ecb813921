package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class BirthdayBackClickListener extends CloseScreenListener {

    BirthdayBackClickListener(SelectBirthdayActivity activity) {
        super(activity);
    }
}
