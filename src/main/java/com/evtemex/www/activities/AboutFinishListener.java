/*
 * Click listener that closes the AboutActivity passed to its constructor, whichever view was
 * tapped.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.view.View.OnClickListener;

class AboutFinishListener implements OnClickListener {
	final AboutActivity activity;

	AboutFinishListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
