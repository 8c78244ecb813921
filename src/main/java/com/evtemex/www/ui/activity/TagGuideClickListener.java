package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by SetRecordTagsActivity$$ViewBinder: calls SetRecordTagsActivity.hide().
 */
class TagGuideClickListener extends DebouncingOnClickListener {

    final SetRecordTagsActivity target;

    TagGuideClickListener(SetRecordTagsActivity$$ViewBinder binder, SetRecordTagsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.hide();
    }
}
