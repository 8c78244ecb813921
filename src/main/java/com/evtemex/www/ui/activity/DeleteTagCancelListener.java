package com.evtemex.www.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel in the delete-tag dialog: keeps the tag.
 */
class DeleteTagCancelListener implements View.OnClickListener {

    final Dialog dialog;

    DeleteTagCancelListener(ArticleDetailActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
