package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by SetPassword2Activity$$ViewBinder: calls
 * SetPassword2Activity.sendValidCode().
 */
class SendValidCodeClickListener extends DebouncingOnClickListener {

    final SetPassword2Activity$$ViewBinder binder;
    final SetPassword2Activity target;

    SendValidCodeClickListener(SetPassword2Activity$$ViewBinder binder, SetPassword2Activity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.sendValidCode();
    }
}
