package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * End of the action buttons' hide animation: the buttons are settled off screen.
 */
class ActionsHideListener implements ViewPropertyAnimatorListener {

    final ArticleDetailActivity activity;

    ActionsHideListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        activity.actionsState = ArticleDetailActivity.STATE_COLLAPSED;
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
