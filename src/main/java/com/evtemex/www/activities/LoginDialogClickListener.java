/*
 * Dialog button handler that starts ThirdLoginActivity from the main activity. The dialog is not
 * dismissed here, and the main activity is not finished.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;
import android.content.Intent;

class LoginDialogClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	LoginDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, ThirdLoginActivity.class);
		activity.startActivity(intent);
	}

}
