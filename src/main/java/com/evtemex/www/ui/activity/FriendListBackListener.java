package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the friend list.
 */
class FriendListBackListener extends BackClickListener2 {

    FriendListBackListener(FriendListActivity activity) {
        super(activity);
    }
}
