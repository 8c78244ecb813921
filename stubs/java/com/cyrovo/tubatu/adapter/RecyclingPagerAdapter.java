/* Stand-in for the tubatu ClipViewPager demo's RecyclingPagerAdapter: a PagerAdapter that hands removed page views back to getView for reuse. */
package com.cyrovo.tubatu.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final ArrayDeque<View> scrapViews = new ArrayDeque<>();

    /** convertView is a page view removed earlier, or null; the returned view becomes the page. */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(position, scrapViews.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        scrapViews.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
