package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.evtemex.www.R;
import com.evtemex.www.ui.fragment.FeedFragment;

/**
 * The pages of the focus tab: topics of followed users, their activity and the followed circles.
 * Tab titles come from R.array.focus_tabs.
 */
public class FocusPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final FeedFragment[] pages = new FeedFragment[3];

    public FocusPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.focus_tabs);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return FeedFragment.newInstance(FeedFragment.FOLLOWED_TOPICS, "/article/focus");
            case 1:
                return FeedFragment.newInstance(FeedFragment.TRENDS, "/user/trend");
            default:
                return FeedFragment.newInstance(FeedFragment.GROUPS, "/circle/focus");
        }
    }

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
     * Brings a page back to its first row; refresh also reloads it.
     */
    public void scrollToTop(int position, boolean refresh) {
        if (pages[position] != null && pages[position].getView() != null) {
            pages[position].scrollToTop(refresh);
        }
    }
}
