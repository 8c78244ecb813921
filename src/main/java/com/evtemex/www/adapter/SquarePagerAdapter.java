package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.evtemex.www.R;
import com.evtemex.www.ui.fragment.FeedFragment;

/**
 * The three feeds of the square tab: recommended, newest (two columns) and popular topics. Tab
 * titles come from R.array.square_tabs.
 */
public class SquarePagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final FeedFragment[] pages = new FeedFragment[3];

    public SquarePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.square_tabs);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return FeedFragment.newInstance(FeedFragment.RECOMMEND, "/article/recommend");
            case 1:
                return FeedFragment.newInstance(FeedFragment.NEWEST, "/article/list");
            default:
                return FeedFragment.newInstance(FeedFragment.TOPICS, "/article/hot");
        }
    }

    /**
     * Keeps the page the pager shows, whether just made or restored by the FragmentManager.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        pages[position] = (FeedFragment) super.instantiateItem(container, position);
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Reloads a page from its first page; a page not made yet loads when it is.
     */
    public void refresh(int position) {
        if (pages[position] != null && pages[position].getView() != null) {
            pages[position].refresh();
        }
    }
}
