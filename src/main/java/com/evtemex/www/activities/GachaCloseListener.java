/*
 * Click handler that closes the gacha screen, whichever view was tapped.
 */
package com.evtemex.www.activities;

import android.view.View;

class GachaCloseListener implements View.OnClickListener {
	final GachaActivity activity;

	GachaCloseListener(GachaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		activity.finish();
	}
}
