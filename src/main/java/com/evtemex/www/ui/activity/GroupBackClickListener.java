package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by GroupContentActivity$$ViewBinder: calls GroupContentActivity.back().
 */
class GroupBackClickListener extends DebouncingOnClickListener {

    final GroupContentActivity target;

    GroupBackClickListener(GroupContentActivity$$ViewBinder binder, GroupContentActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.back();
    }
}
