/*
 * Click listener that finishes the EditProfileActivity given at construction, ignoring which view
 * fired the click.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.view.View.OnClickListener;

class EditProfileFinishListener implements OnClickListener {
	final EditProfileActivity activity;

	EditProfileFinishListener(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
