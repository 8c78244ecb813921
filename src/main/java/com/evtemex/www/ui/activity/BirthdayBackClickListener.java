package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the screen.
 */
class BirthdayBackClickListener implements View.OnClickListener {

    final SelectBirthdayActivity activity;

    BirthdayBackClickListener(SelectBirthdayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
