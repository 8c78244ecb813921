package com.evtemex.www.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel in the delete-tag dialog: keeps the tag.
 */
class DeleteTagCancelListener implements View.OnClickListener {

    final ArticleDetailActivity activity;
    final Dialog dialog;

    DeleteTagCancelListener(ArticleDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
