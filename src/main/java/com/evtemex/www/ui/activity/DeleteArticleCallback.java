package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

import org.json.JSONObject;

/**
 * Reply to the deleted article: leaves the screen, telling the caller to drop the article.
 */
class DeleteArticleCallback extends DeleteTagCallback {

    DeleteArticleCallback(ArticleDetailActivity activity, ProgressDialog dialog) {
        super(activity, dialog, null);
    }

    @Override
    void onAccepted(JSONObject json) {
        activity.resultIntent.putExtra("deleted", true);
        activity.back();
    }
}
