package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by ArticleDetailActivity$$ViewBinder: calls ArticleDetailActivity.back().
 */
class ArticleBackClickListener extends DebouncingOnClickListener {

    final ArticleDetailActivity target;

    ArticleBackClickListener(ArticleDetailActivity$$ViewBinder binder, ArticleDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.back();
    }
}
