package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the event info.
 */
class EventInfoBackListener extends CloseScreenListener {

    EventInfoBackListener(EventInfoActivity activity) {
        super(activity);
    }
}
