package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back on several screens. A title bar back button (given the screen) behaves like the system
 * back key, so a screen's own onBackPressed (returning edits, closing an input mask) runs too; a
 * back view bound by a screen's $$ViewBinder ('method back') calls the screen's back().
 */
class BackClickListener extends DebouncingOnClickListener {

    final Object binder;
    final Runnable action;

    BackClickListener(Activity activity) {
        this.binder = null;
        this.action = activity::onBackPressed;
    }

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
