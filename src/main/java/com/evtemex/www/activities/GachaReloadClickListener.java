package com.evtemex.www.activities;

import android.view.View;

/**
 * Click handler that starts another draw through the activity's onDrawClick.
 */
class GachaReloadClickListener implements View.OnClickListener {
	final GachaActivity activity;

	GachaReloadClickListener(GachaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.onDrawClick();
	}
}
