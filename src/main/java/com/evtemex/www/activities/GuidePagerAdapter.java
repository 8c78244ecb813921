package com.evtemex.www.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Each page is one of the activity's prebuilt ImageViews. The view itself is returned as the page
 * key, so isViewFromObject only has to check identity.
 */
public class GuidePagerAdapter extends android.support.v4.view.PagerAdapter {
	final GuideActivity activity;
	
	public GuidePagerAdapter(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.guideImages.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same prebuilt view that instantiateItem added. This lets it be added again
		// later, because a view that still has a parent cannot be added to another container.
		container.removeView(activity.guideImages.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = activity.guideImages.get(position);
		// Only the last page gets a click listener, so a tap on any earlier page does not leave
		// the guide.
		if (position == activity.guideImages.size() - 1)
			image.setOnClickListener(new GuideEnterClickListener(this));
		container.addView(image);
		return image;
	}
}
