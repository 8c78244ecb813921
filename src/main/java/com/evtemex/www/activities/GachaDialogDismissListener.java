/*
 * Click handler that closes the gacha activity's rule dialog, whichever view was tapped.
 */
package com.evtemex.www.activities;

import android.view.View;

class GachaDialogDismissListener implements View.OnClickListener {
	final GachaActivity activity;

	GachaDialogDismissListener(GachaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.ruleDialog.dismiss();
	}
}
