package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class WeeklyBackClickListener extends BackClickListener2 {

    WeeklyBackClickListener(WeeklyChoiceActivity activity) {
        super(activity);
    }
}
