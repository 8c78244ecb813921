package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by UserActivity$$ViewBinder: calls UserActivity.chat().
 */
class UserChatClickListener extends DebouncingOnClickListener {

    final UserActivity target;

    UserChatClickListener(UserActivity$$ViewBinder binder, UserActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.chat();
    }
}
