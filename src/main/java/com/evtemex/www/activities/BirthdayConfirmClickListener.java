/*
 * Forwards a confirm tap to the activity's saveBirthday, which starts the save.
 */
package com.evtemex.www.activities;

import android.view.View;

class BirthdayConfirmClickListener implements View.OnClickListener {
    final SelectBirthdayActivity activity;

    BirthdayConfirmClickListener(SelectBirthdayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveBirthday();
    }
}
