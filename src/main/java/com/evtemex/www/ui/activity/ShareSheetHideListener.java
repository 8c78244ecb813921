package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * End of the share sheet's slide-out: the sheet no longer counts as shown, so back leaves the
 * screen again.
 */
class ShareSheetHideListener implements ViewPropertyAnimatorListener {

    final ArticleDetailActivity activity;
    final int visibility;

    ShareSheetHideListener(ArticleDetailActivity activity) {
        this(activity, View.INVISIBLE);
    }

    ShareSheetHideListener(ArticleDetailActivity activity, int visibility) {
        this.activity = activity;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        activity.shareSheetView.setVisibility(visibility);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
