/*
 * Closes the invite screen when clicked.
 */
package com.evtemex.www.activities;

import android.view.View;

class InviteCloseClickListener implements View.OnClickListener {
    final InviteFriendsActivity activity;

    InviteCloseClickListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
