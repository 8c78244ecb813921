package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class WeeklyBackClickListener extends CloseScreenListener {

    WeeklyBackClickListener(WeeklyChoiceActivity activity) {
        super(activity);
    }
}
