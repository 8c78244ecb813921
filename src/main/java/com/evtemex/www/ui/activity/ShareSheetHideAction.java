package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Start of the share sheet's slide-out: removes the mask at once.
 */
class ShareSheetHideAction implements Runnable {

    final ArticleDetailActivity activity;

    ShareSheetHideAction(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.shareMask.setVisibility(View.GONE);
    }
}
