package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * End of the floating header's hide animation: the header is settled off screen.
 */
class HeaderHideListener implements ViewPropertyAnimatorListener {

    final ArticleDetailActivity activity;

    HeaderHideListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        activity.headerState = ArticleDetailActivity.STATE_COLLAPSED;
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
