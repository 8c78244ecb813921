package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by SetPersonTagsActivity$$ViewBinder: calls
 * SetPersonTagsActivity.onClick().
 */
class ChangeTagsClickListener extends DebouncingOnClickListener {

    final SetPersonTagsActivity$$ViewBinder binder;
    final SetPersonTagsActivity target;

    ChangeTagsClickListener(SetPersonTagsActivity$$ViewBinder binder, SetPersonTagsActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
