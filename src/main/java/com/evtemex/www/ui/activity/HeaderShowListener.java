package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * End of the floating header's show animation: the header is settled on screen.
 */
class HeaderShowListener implements ViewPropertyAnimatorListener {

    final ArticleDetailActivity activity;

    HeaderShowListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        activity.headerState = ArticleDetailActivity.STATE_EXPANDED;
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
