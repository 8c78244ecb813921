/*
 * Click handler that closes the gacha screen by finishing the activity it was built with.
 */
package com.evtemex.www.activities;

import android.view.View;

class CloseGachaClickListener implements View.OnClickListener {

	final MyGachaActivity activity;
	
	CloseGachaClickListener(MyGachaActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
