package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the event list.
 */
class EventListBackListener extends CloseScreenListener {

    EventListBackListener(EventListActivity activity) {
        super(activity);
    }
}
