package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back on the gacha screens: NiudanListActivity's bound back view calls its back(); MyGachaActivity's
 * title bar back button finishes that screen.
 */
class GachaBackClickListener extends DebouncingOnClickListener {

    final Object binder;
    final Runnable action;

    GachaBackClickListener(NiudanListActivity$$ViewBinder binder, NiudanListActivity target) {
        this.binder = binder;
        this.action = target::back;
    }

    GachaBackClickListener(MyGachaActivity activity) {
        this.binder = null;
        this.action = activity::finish;
    }

    @Override
    public void doClick(View v) {
        action.run();
    }
}
