package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Retry button of the fragment's error view: loads the content again.
 */
class RefreshClickListener extends DebouncingOnClickListener {
    final BaseFragment target;

    RefreshClickListener(BaseFragment$$ViewBinder<?> binder, BaseFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.refresh();
    }
}
