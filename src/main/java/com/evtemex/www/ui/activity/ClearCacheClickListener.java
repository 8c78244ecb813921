package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by SettingActivity$$ViewBinder: calls SettingActivity.clearCache().
 */
class ClearCacheClickListener extends DebouncingOnClickListener {

    final SettingActivity$$ViewBinder binder;
    final SettingActivity target;

    ClearCacheClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clearCache();
    }
}
