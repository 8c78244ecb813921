package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by ArticleDetailActivity$$ViewBinder: calls ArticleDetailActivity.onSareMaskClick().
 */
class ArticleShareMaskClickListener extends DebouncingOnClickListener {

    final ArticleDetailActivity target;

    ArticleShareMaskClickListener(ArticleDetailActivity$$ViewBinder binder, ArticleDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onSareMaskClick();
    }
}
