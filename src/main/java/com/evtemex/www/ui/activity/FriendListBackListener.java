package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the friend list.
 */
class FriendListBackListener implements View.OnClickListener {

    final FriendListActivity activity;

    FriendListBackListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
