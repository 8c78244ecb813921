package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class WeiboBackListener extends CloseScreenListener {

    WeiboBackListener(WeiboFriendsActivity activity) {
        super(activity);
    }
}
