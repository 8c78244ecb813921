package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class WebviewBackListener extends CloseScreenListener {

    WebviewBackListener(WebviewActivity activity) {
        super(activity);
    }
}
