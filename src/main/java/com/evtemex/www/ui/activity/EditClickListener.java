package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Header "编辑" on the user's own article: opens the photo editor for it.
 */
class EditClickListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    EditClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSortPhotos();
    }
}
