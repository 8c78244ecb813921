/*
 * Closes the birthday picker with RESULT_CANCELED, so the caller gets no birth or constellation
 * extras.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.view.View;

class BirthdayCancelClickListener implements View.OnClickListener {
    final SelectBirthdayActivity activity;

    BirthdayCancelClickListener(SelectBirthdayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
