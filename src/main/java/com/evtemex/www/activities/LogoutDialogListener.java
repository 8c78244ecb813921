/*
 * Dialog button handler that dismisses the dialog, clears the main activity's
 * conflictDialogBuilder, finishes the activity, and then starts ThirdLoginActivity.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;
import android.content.Intent;

class LogoutDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	LogoutDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.conflictDialogBuilder = null;
		activity.finish();
		// The intent is built from the application context and started through the finishing
		// activity.
		Intent intent = new Intent(activity.getApplicationContext(), ThirdLoginActivity.class);
		activity.startActivity(intent);
	}

}
