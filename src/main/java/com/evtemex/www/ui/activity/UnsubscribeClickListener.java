package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Click on the subscribe button while it shows "subscribe": subscribes.
 */
class UnsubscribeClickListener implements View.OnClickListener {

    final GroupContentActivity activity;

    UnsubscribeClickListener(GroupContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.subscribe();
    }
}
