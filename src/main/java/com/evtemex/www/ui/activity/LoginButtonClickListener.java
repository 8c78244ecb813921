package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by PhoneLoginActivity$$ViewBinder: calls PhoneLoginActivity.onClick().
 */
class LoginButtonClickListener extends DebouncingOnClickListener {

    final PhoneLoginActivity$$ViewBinder binder;
    final PhoneLoginActivity target;

    LoginButtonClickListener(PhoneLoginActivity$$ViewBinder binder, PhoneLoginActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
