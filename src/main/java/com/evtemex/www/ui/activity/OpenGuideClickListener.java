package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by SetTagsActivity$$ViewBinder: calls SetTagsActivity.openGuide().
 */
class OpenGuideClickListener extends DebouncingOnClickListener {

    final SetTagsActivity target;

    OpenGuideClickListener(SetTagsActivity$$ViewBinder binder, SetTagsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.openGuide();
    }
}
