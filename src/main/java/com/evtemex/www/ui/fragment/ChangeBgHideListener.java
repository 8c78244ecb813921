package com.evtemex.www.ui.fragment;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

/**
 * Takes the change-background panel out of the layout once it has faded out. The animator keeps
 * this listener for the later fade in as well, which must leave the panel shown.
 */
class ChangeBgHideListener implements ViewPropertyAnimatorListener {

    ChangeBgHideListener(NewMineFragment fragment) {
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        if (view.getAlpha() == 0) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
