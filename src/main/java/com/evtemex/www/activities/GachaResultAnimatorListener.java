/*
 * Restores the gacha machine after the result animation: the capsule is hidden and put back at
 * startY, capsule and arm rotations are reset, the draw button becomes clickable again, and then
 * the award is shown.
 */
package com.evtemex.www.activities;

import android.animation.Animator;
import android.view.View;
import android.widget.Toast;

import com.evtemex.www.R;

class GachaResultAnimatorListener implements Animator.AnimatorListener {
	final GachaActivity activity;
	final float startY;

	GachaResultAnimatorListener(GachaActivity activity, float startY) {
		this.activity = activity;
		this.startY = startY;
	}

	@Override
	public void onAnimationStart(Animator animator) {

	}

	@Override
	public void onAnimationEnd(Animator animator) {
		activity.drawButton.setClickable(true);
		activity.capsule.setVisibility(View.INVISIBLE);
		activity.capsule.setY(startY);
		activity.capsule.setRotation(0f);
		activity.leftArm.setRotation(0f);
		activity.rightArm.setRotation(0f);
		// The dialog or toast is skipped if the activity is already closing.
		if (!activity.isFinishing()) {
			// A null award means no prize was granted, so the out-of-gacha message appears instead
			// of the award dialog.
			if (activity.award == null) {
				Toast.makeText(activity, R.string.out_of_gacha, Toast.LENGTH_SHORT).show();
			} else {
				activity.awardDialog.show();
			}
		}
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		// Android also calls onAnimationEnd after a cancel, so the reset above still runs.
		activity.drawButton.setClickable(true);
	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}
}
