package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class BirthdayBackClickListener extends BackClickListener2 {

    BirthdayBackClickListener(SelectBirthdayActivity activity) {
        super(activity);
    }
}
