package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by NiudanListActivity$$ViewBinder: calls NiudanListActivity.myGacha().
 */
class MyGachaClickListener extends DebouncingOnClickListener {

    final NiudanListActivity target;

    MyGachaClickListener(NiudanListActivity$$ViewBinder binder, NiudanListActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.myGacha();
    }
}
