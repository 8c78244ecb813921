package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Start of the share sheet's slide-in: shows the sheet and the mask behind it.
 */
class ShareSheetShowAction implements Runnable {

    final ArticleDetailActivity activity;

    ShareSheetShowAction(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.shareSheetView.setVisibility(View.VISIBLE);
        activity.shareMask.setVisibility(View.VISIBLE);
    }
}
