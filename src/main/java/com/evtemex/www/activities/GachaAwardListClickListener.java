/*
 * Opens the award list screen. The current gacha's award list is passed as a parcelable list extra
 * under the key "awardList".
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;

class GachaAwardListClickListener implements View.OnClickListener {
	final GachaActivity activity;

	GachaAwardListClickListener(GachaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0)
	{
		Intent intent = new Intent(activity, AwardListActivity.class);
		intent.putParcelableArrayListExtra("awardList",
				activity.gacha.getAwardList());
		activity.startActivity(intent);
	}
}
