package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Settings item of the mine page: opens the settings.
 */
class MineSettingClickListener extends DebouncingOnClickListener {
    final NewMineFragment target;

    MineSettingClickListener(NewMineFragment$$ViewBinder<?> binder, NewMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.goSetting();
    }
}
