package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class UserListBackListener extends CloseScreenListener {

    UserListBackListener(UserListActivity activity) {
        super(activity);
    }
}
