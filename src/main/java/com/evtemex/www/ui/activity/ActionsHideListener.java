package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * End of the action buttons' hide animation: the buttons are settled off screen.
 * ActionsShowListener settles them on screen.
 */
class ActionsHideListener implements ViewPropertyAnimatorListener {

    final ArticleDetailActivity activity;
    final int state;

    ActionsHideListener(ArticleDetailActivity activity) {
        this(activity, ArticleDetailActivity.STATE_COLLAPSED);
    }

    ActionsHideListener(ArticleDetailActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        activity.actionsState = state;
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
