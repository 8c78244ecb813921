package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back on InviteFriendActivity: closes the screen.
 */
class InviteBackListener implements View.OnClickListener {

    final InviteFriendActivity activity;

    InviteBackListener(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
