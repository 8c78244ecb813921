package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Listener of the share sheet's slide-in. It replaces the slide-out listener on the sheet's
 * animator, so the sheet stays shown when it has arrived.
 */
class ShareSheetShowListener implements ViewPropertyAnimatorListener {

    final ArticleDetailActivity activity;

    ShareSheetShowListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        activity.shareSheetView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
