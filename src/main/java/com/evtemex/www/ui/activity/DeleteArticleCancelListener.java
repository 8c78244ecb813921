package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Cancel in the delete-article dialog: keeps the article.
 */
class DeleteArticleCancelListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    DeleteArticleCancelListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.quitDialog.dismiss();
    }
}
