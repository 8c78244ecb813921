package com.evtemex.www.ui.activity;

/**
 * Title bar back on InviteFriendActivity: closes the screen.
 */
class InviteBackListener extends CloseScreenListener {

    InviteBackListener(InviteFriendActivity activity) {
        super(activity);
    }
}
