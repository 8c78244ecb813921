package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by BindPhoneActivity$$ViewBinder: calls BindPhoneActivity.forget().
 */
class ForgetListener extends DebouncingOnClickListener {

    final BindPhoneActivity$$ViewBinder binder;
    final BindPhoneActivity target;

    ForgetListener(BindPhoneActivity$$ViewBinder binder, BindPhoneActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.forget();
    }
}
