package com.evtemex.www.ui.fragment;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides the square tab's title bar up out of view. The bar's top margin moves, so the pages below
 * grow and shrink with it.
 */
class HideTitleBarAnimation extends Animation {
    final SquareFragment fragment;

    HideTitleBarAnimation(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragment.mTitleBar.getLayoutParams();
        params.topMargin = (int) (-fragment.titleBarHeight * interpolatedTime);
        fragment.mTitleBar.setLayoutParams(params);
    }
}
