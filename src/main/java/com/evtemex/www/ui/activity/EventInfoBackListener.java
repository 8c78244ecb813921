package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the event info.
 */
class EventInfoBackListener implements View.OnClickListener {

    final EventInfoActivity activity;

    EventInfoBackListener(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
