package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * "删除" in the delete-article dialog: deletes the article.
 */
class DeleteArticleConfirmListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    DeleteArticleConfirmListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.quitDialog.dismiss();
        activity.deleteArticle();
    }
}
