package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by SettingActivity$$ViewBinder: calls SettingActivity.checkupdate().
 */
class CheckUpdateClickListener extends DebouncingOnClickListener {

    final SettingActivity$$ViewBinder binder;
    final SettingActivity target;

    CheckUpdateClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.checkupdate();
    }
}
