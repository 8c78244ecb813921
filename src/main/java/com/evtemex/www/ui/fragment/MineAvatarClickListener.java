package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Avatar of the mine page: opens the profile editor.
 */
class MineAvatarClickListener extends DebouncingOnClickListener {
    final NewMineFragment target;

    MineAvatarClickListener(NewMineFragment$$ViewBinder<?> binder, NewMineFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.editProfile();
    }
}
