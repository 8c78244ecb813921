package com.evtemex.www.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel in the delete-comment dialog: keeps the comment.
 */
class DeleteCommentCancelListener implements View.OnClickListener {

    final Dialog dialog;

    DeleteCommentCancelListener(ArticleDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
