/*
 * Click handler on the last guide page that leaves the guide through the activity's goToMain.
 */
package com.evtemex.www.activities;

import android.view.View;

class GuideEnterClickListener implements View.OnClickListener {
	final GuidePagerAdapter pagerAdapter;

	GuideEnterClickListener(GuidePagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
	}

	@Override
	public void onClick(View arg0)
	{
		pagerAdapter.activity.goToMain();
	}
}
