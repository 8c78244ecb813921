package com.evtemex.www.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * "删除" in the delete-tag dialog: deletes the tag.
 */
class DeleteTagConfirmListener implements View.OnClickListener {

    final ArticleDetailActivity activity;
    final Dialog dialog;
    final String tag;

    DeleteTagConfirmListener(ArticleDetailActivity activity, Dialog dialog, String tag) {
        this.activity = activity;
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        activity.deleteTag(tag);
    }
}
