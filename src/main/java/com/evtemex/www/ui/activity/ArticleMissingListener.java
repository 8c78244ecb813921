package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * "确定" in the article-not-found dialog: leaves the screen.
 */
class ArticleMissingListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    ArticleMissingListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.back();
    }
}
