package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Invite item of the mine page: opens the invitation screen.
 */
class MineInviteClickListener extends DebouncingOnClickListener {
    final NewMineFragment target;

    MineInviteClickListener(NewMineFragment$$ViewBinder<?> binder, NewMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.inviteFriends();
    }
}
