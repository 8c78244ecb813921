/*
 * Closes the tag screen when the bound view is clicked, by finishing the activity.
 */
package com.evtemex.www.activities;

import android.view.View;

class ErTagsCloseClickListener implements View.OnClickListener {
	final ErTagsActivity activity;

	ErTagsCloseClickListener(ErTagsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
