package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the event list.
 */
class EventListBackListener implements View.OnClickListener {

    final EventListActivity activity;

    EventListBackListener(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
