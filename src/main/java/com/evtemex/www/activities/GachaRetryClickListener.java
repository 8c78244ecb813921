/*
 * Closes the award dialog before starting another draw, so the new draw does not open over the old
 * result.
 */
package com.evtemex.www.activities;

import android.view.View;

class GachaRetryClickListener implements View.OnClickListener {
	final GachaActivity activity;

	GachaRetryClickListener(GachaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		activity.awardDialog.dismiss();
		activity.onDrawClick();
	}
}
