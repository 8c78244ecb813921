/*
 * When the last guide page is selected, shows a short hint toast. The last index is size minus
 * one, so with 4 pages it shows on page 3.
 */
package com.evtemex.www.activities;

import android.widget.Toast;

class GuidePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final GuideActivity activity;

	GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int arg0) {
		if (arg0 == activity.guideImages.size() - 1) {
			Toast.makeText(activity, "点击任意地方进入主页", Toast.LENGTH_SHORT).show();
		}
	}
}
