package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by SetTagsActivity$$ViewBinder: calls SetTagsActivity.search().
 */
class RoleSearchListener extends DebouncingOnClickListener {

    final SetTagsActivity target;

    RoleSearchListener(SetTagsActivity$$ViewBinder binder, SetTagsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.search(v);
    }
}
