package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by NewPhoneLoginActivity$$ViewBinder: calls NewPhoneLoginActivity.wechatLogin().
 */
class WechatClickListener extends DebouncingOnClickListener {

    final NewPhoneLoginActivity$$ViewBinder binder;
    final NewPhoneLoginActivity target;

    WechatClickListener(NewPhoneLoginActivity$$ViewBinder binder, NewPhoneLoginActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.wechatLogin();
    }
}
