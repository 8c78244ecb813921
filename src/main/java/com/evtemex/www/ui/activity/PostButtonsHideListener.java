package com.evtemex.www.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End of MainActivity's post-menu closing animation: hides the faded background.
 */
class PostButtonsHideListener extends AnimatorListenerAdapter {

    final MainActivity activity;

    PostButtonsHideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mPostButtonsBG.setVisibility(View.GONE);
    }
}
