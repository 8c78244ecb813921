package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the friend list.
 */
class FriendListBackListener extends CloseScreenListener {

    FriendListBackListener(FriendListActivity activity) {
        super(activity);
    }
}
