package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by UserActivity$$ViewBinder: calls UserActivity.back().
 */
class UserBackClickListener extends DebouncingOnClickListener {

    final UserActivity target;

    UserBackClickListener(UserActivity$$ViewBinder binder, UserActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.back();
    }
}
