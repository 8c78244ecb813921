package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by InviteFriendActivity$$ViewBinder: calls InviteFriendActivity.fillCode().
 */
class FillCodeClickListener extends DebouncingOnClickListener {

    final InviteFriendActivity target;

    FillCodeClickListener(InviteFriendActivity$$ViewBinder binder, InviteFriendActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.fillCode();
    }
}
