/*
 * Click handler that closes the award list screen, whichever view was tapped.
 */
package com.evtemex.www.activities;

import android.view.View;

class AwardListCloseListener implements View.OnClickListener {
	final AwardListActivity activity;

	AwardListCloseListener(AwardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		activity.finish();
	}
}
