/*
 * Supplies the activity's prebuilt pageViews to a ViewPager. Each page's view also serves as its
 * key object.
 */
package com.evtemex.www.activities;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class PreviewPagerAdapter extends PagerAdapter {
    final PreviewActivity activity;

    public PreviewPagerAdapter(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The container gets the same view object that is returned as the key, which makes the
        // identity check in isViewFromObject match.
        container.addView(activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // The size is read live from the activity's list, so the page count follows that list.
        return activity.pageViews.size();
    }
}
