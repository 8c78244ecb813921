/*
 * Dialog button handler that works for any BaseActivity. It dismisses the dialog, clears
 * conflictBuilder, finishes the activity and starts ThirdLoginActivity from the application
 * context.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;
import android.content.Intent;

class SessionExpiredDialogListener implements DialogInterface.OnClickListener {

	final BaseActivity activity;

	SessionExpiredDialogListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Clearing the field drops the activity's reference to the builder before the activity
		// finishes.
		activity.conflictBuilder = null;
		activity.finish();
		Intent intent = new Intent(activity.getApplicationContext(), ThirdLoginActivity.class);
		activity.startActivity(intent);
	}

}
