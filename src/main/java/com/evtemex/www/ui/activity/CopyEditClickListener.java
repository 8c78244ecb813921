package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Floating header "编辑" on the user's own article: opens the photo editor for it.
 */
class CopyEditClickListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    CopyEditClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSortPhotos();
    }
}
