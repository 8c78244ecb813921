package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * End of the floating header's hide animation: the header is settled off screen.
 * HeaderShowListener settles it on screen.
 */
class HeaderHideListener implements ViewPropertyAnimatorListener {

    final ArticleDetailActivity activity;
    final int state;

    HeaderHideListener(ArticleDetailActivity activity) {
        this(activity, ArticleDetailActivity.STATE_COLLAPSED);
    }

    HeaderHideListener(ArticleDetailActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        activity.headerState = state;
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
