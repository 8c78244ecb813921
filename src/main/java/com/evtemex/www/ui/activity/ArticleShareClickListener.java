package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by ArticleDetailActivity$$ViewBinder: calls ArticleDetailActivity.onShareButtonClick().
 */
class ArticleShareClickListener extends DebouncingOnClickListener {

    final ArticleDetailActivity target;

    ArticleShareClickListener(ArticleDetailActivity$$ViewBinder binder, ArticleDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onShareButtonClick();
    }
}
