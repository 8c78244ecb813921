package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the back view bound by a screen's $$ViewBinder ('method back'): calls the screen's back().
 * Several screens' binders use this name, one constructor each.
 */
class BackClickListener extends DebouncingOnClickListener {

    final Object binder;
    final Runnable action;

    BackClickListener(NewPhoneLoginActivity$$ViewBinder binder, NewPhoneLoginActivity target) {
        this.binder = binder;
        this.action = target::back;
    }

    BackClickListener(PhotoPickPagerActivity$$ViewBinder binder, PhotoPickPagerActivity target) {
        this.binder = binder;
        this.action = target::back;
    }

    @Override
    public void doClick(View v) {
        action.run();
    }
}
