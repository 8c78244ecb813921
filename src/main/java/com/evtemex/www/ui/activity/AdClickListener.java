package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by ReportActivity$$ViewBinder: calls ReportActivity.onAdClick().
 */
class AdClickListener extends DebouncingOnClickListener {

    final ReportActivity target;

    AdClickListener(ReportActivity$$ViewBinder binder, ReportActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onAdClick();
    }
}
