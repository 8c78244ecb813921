package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by UserActivity$$ViewBinder: calls UserActivity.onFollowClick().
 */
class UserFollowClickListener extends DebouncingOnClickListener {

    final UserActivity target;

    UserFollowClickListener(UserActivity$$ViewBinder binder, UserActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onFollowClick();
    }
}
