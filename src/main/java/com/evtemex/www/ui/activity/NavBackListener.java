package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class NavBackListener extends CloseScreenListener {

    NavBackListener(ReportActivity activity) {
        super(activity);
    }
}
