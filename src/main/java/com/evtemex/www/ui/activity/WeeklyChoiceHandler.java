package com.evtemex.www.ui.activity;

import android.os.Handler;

/**
 * The screen's main-thread handler.
 */
class WeeklyChoiceHandler extends Handler {

    WeeklyChoiceHandler(WeeklyChoiceActivity activity) {
    }
}
