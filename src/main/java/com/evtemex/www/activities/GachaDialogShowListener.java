/*
 * Click handler that opens the gacha activity's rule dialog, whichever view was tapped.
 */
package com.evtemex.www.activities;

import android.view.View;

class GachaDialogShowListener implements View.OnClickListener {
	final GachaActivity activity;

	GachaDialogShowListener(GachaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		activity.ruleDialog.show();
	}
}
