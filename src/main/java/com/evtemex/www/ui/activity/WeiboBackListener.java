package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the screen.
 */
class WeiboBackListener implements View.OnClickListener {

    final WeiboFriendsActivity activity;

    WeiboBackListener(WeiboFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
