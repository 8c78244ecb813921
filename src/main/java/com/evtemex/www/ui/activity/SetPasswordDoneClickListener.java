package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by SetPasswordActivity$$ViewBinder: calls SetPasswordActivity.done().
 */
class SetPasswordDoneClickListener extends DebouncingOnClickListener {

    final SetPasswordActivity$$ViewBinder binder;
    final SetPasswordActivity target;

    SetPasswordDoneClickListener(SetPasswordActivity$$ViewBinder binder, SetPasswordActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.done();
    }
}
