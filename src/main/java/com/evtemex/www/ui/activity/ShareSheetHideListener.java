package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * End of the share sheet's slide-out: the sheet no longer counts as shown, so back leaves the
 * screen again.
 */
class ShareSheetHideListener implements ViewPropertyAnimatorListener {

    final ArticleDetailActivity activity;

    ShareSheetHideListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        activity.shareSheetView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
