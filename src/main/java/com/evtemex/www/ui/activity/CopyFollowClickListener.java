package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.NewleApplication;

/**
 * Floating header "关注": follows the author; a logged-out user is sent to log in first.
 */
class CopyFollowClickListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    CopyFollowClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (NewleApplication.getInstance().isLoggedIn()) {
            activity.followUser();
        } else {
            activity.goLogin();
        }
    }
}
