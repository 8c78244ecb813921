package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.NewleApplication;

/**
 * Header "关注": follows the author; a logged-out user is sent to log in first.
 */
class FollowClickListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    FollowClickListener(ArticleDetailActivity activity) {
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
