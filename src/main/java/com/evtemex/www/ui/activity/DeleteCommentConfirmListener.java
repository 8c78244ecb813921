package com.evtemex.www.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * "删除" in the delete-comment dialog: deletes the comment.
 */
class DeleteCommentConfirmListener implements View.OnClickListener {

    final ArticleDetailActivity activity;
    final Dialog dialog;
    final String commentId;
    final String otherCommentId;

    DeleteCommentConfirmListener(ArticleDetailActivity activity, Dialog dialog, String commentId, String otherCommentId) {
        this.activity = activity;
        this.dialog = dialog;
        this.commentId = commentId;
        this.otherCommentId = otherCommentId;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        activity.deleteComment(commentId, otherCommentId);
    }
}
