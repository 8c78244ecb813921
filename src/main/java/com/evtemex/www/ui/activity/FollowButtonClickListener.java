package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * The header's follow button works like the title bar's.
 */
class FollowButtonClickListener implements View.OnClickListener {

    final UserActivity activity;

    FollowButtonClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onFollowClick();
    }
}
