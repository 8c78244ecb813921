package com.evtemex.www.ui.activity;

/**
 * Title bar back on InviteFriendActivity: closes the screen.
 */
class InviteBackListener extends BackClickListener2 {

    InviteBackListener(InviteFriendActivity activity) {
        super(activity);
    }
}
