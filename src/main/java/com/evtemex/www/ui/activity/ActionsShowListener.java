package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * End of the action buttons' show animation: the buttons are settled on screen.
 */
class ActionsShowListener implements ViewPropertyAnimatorListener {

    final ArticleDetailActivity activity;

    ActionsShowListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        activity.actionsState = ArticleDetailActivity.STATE_EXPANDED;
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
