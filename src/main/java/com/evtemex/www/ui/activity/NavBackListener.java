package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class NavBackListener extends BackClickListener2 {

    NavBackListener(ReportActivity activity) {
        super(activity);
    }
}
