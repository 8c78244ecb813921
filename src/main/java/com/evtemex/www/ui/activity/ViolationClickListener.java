package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by ReportActivity$$ViewBinder: calls ReportActivity.onViolationClick().
 */
class ViolationClickListener extends DebouncingOnClickListener {

    final ReportActivity target;

    ViolationClickListener(ReportActivity$$ViewBinder binder, ReportActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onViolationClick();
    }
}
