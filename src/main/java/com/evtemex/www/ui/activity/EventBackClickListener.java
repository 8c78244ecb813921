package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by EventActivity$$ViewBinder: calls EventActivity.back().
 */
class EventBackClickListener extends DebouncingOnClickListener {

    final EventActivity target;

    EventBackClickListener(EventActivity$$ViewBinder binder, EventActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.back();
    }
}
