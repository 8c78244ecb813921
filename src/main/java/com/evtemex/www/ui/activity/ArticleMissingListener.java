package com.evtemex.www.ui.activity;

import android.content.DialogInterface;

/**
 * "确定" in the article-not-found dialog: leaves the screen.
 */
class ArticleMissingListener implements DialogInterface.OnClickListener {

    final ArticleDetailActivity activity;

    ArticleMissingListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        activity.back();
    }
}
