/*
 * Shows the gift box while the slide-out animation runs; when it ends, the box is returned to the
 * stored translationY and hidden, and the capsule is made visible in its place, so the next run
 * starts from the same offset.
 */
package com.evtemex.www.activities;

import android.animation.Animator;
import android.view.View;

class GachaSlideOutAnimatorListener implements Animator.AnimatorListener {
	final GachaActivity activity;
	final float translationY;

	GachaSlideOutAnimatorListener(GachaActivity activity, float translationY) {
		this.activity = activity;
		this.translationY = translationY;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		activity.giftBox.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		activity.giftBox.setTranslationY(translationY);
		activity.giftBox.setVisibility(View.INVISIBLE);
		activity.capsule.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationCancel(Animator animator) {

	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}
}
