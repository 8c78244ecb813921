package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Click on the subscribe button while it shows "subscribed": unsubscribes.
 */
class SubscribeClickListener implements View.OnClickListener {

    final GroupContentActivity activity;

    SubscribeClickListener(GroupContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unsubscribe();
    }
}
