/*
 * Dialog button handler that dismisses the dialog, clears the main activity's
 * removedDialogBuilder, finishes the activity, and then starts ThirdLoginActivity from the
 * application context.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;
import android.content.Intent;

class RemovedLogoutDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	RemovedLogoutDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Clearing the field drops the activity's reference to the builder before the activity
		// finishes.
		activity.removedDialogBuilder = null;
		activity.finish();
		Intent intent = new Intent(activity.getApplicationContext(), ThirdLoginActivity.class);
		activity.startActivity(intent);
	}

}
