package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by InviteFriendActivity$$ViewBinder ('method invite'): calls invite().
 */
class InviteClickListener extends DebouncingOnClickListener {

    final Object binder;
    final Runnable action;

    InviteClickListener(InviteFriendActivity$$ViewBinder binder, InviteFriendActivity target) {
        this.binder = binder;
        this.action = target::invite;
    }

    @Override
    public void doClick(View v) {
        action.run();
    }
}
