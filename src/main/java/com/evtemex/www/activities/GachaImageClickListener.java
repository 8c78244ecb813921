/*
 * Closes the award dialog, then loads the drawn award's full image into the activity's award image
 * view with the shared display options.
 */
package com.evtemex.www.activities;

import android.view.View;

class GachaImageClickListener implements View.OnClickListener {
	final GachaActivity activity;

	GachaImageClickListener(GachaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		activity.awardDialog.dismiss();
		activity.imageLoader.displayImage(
				activity.award.getImg(),
				activity.awardImage,
				activity.displayOptions);
	}
}
