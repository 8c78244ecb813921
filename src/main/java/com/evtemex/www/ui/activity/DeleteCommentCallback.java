package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

/**
 * Reply to a deleted comment: reloads the page without it.
 */
class DeleteCommentCallback extends DeleteTagCallback {

    DeleteCommentCallback(ArticleDetailActivity activity, ProgressDialog dialog, String otherCommentId, String commentId) {
        super(activity, dialog, commentId);
    }
}
