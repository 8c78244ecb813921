package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by EventActivity$$ViewBinder: calls EventActivity.back().
 */
class EventBackClickListener extends DebouncingOnClickListener {

    final EventActivity$$ViewBinder binder;
    final EventActivity target;

    EventBackClickListener(EventActivity$$ViewBinder binder, EventActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.back();
    }
}
