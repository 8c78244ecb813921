package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the screen.
 */
class WeeklyBackClickListener implements View.OnClickListener {

    final WeeklyChoiceActivity activity;

    WeeklyBackClickListener(WeeklyChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
