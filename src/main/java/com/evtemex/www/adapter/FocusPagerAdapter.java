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
 * Tab titles come from R.array.focus_tabs. SquarePagerAdapter gives other titles, styles and paths.
 */
public class FocusPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final int[] styles;
    private final String[] paths;
    final FeedFragment[] pages = new FeedFragment[3];

    public FocusPagerAdapter(FragmentManager fm, Context context) {
        this(fm, context, R.array.focus_tabs, new int[]{FeedFragment.FOLLOWED_TOPICS, FeedFragment.TRENDS,
                FeedFragment.GROUPS}, "/article/focus", "/user/trend", "/circle/focus");
    }

    FocusPagerAdapter(FragmentManager fm, Context context, int titlesId, int[] styles, String... paths) {
        super(fm);
        titles = context.getResources().getStringArray(titlesId);
        this.styles = styles;
        this.paths = paths;
    }

    @Override
    public Fragment getItem(int position) {
        return FeedFragment.newInstance(styles[position], paths[position]);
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
     * Brings a page back to its first row; refresh also reloads it.
     */
    public void scrollToTop(int position, boolean refresh) {
        if (pages[position] != null && pages[position].getView() != null) {
            pages[position].scrollToTop(refresh);
        }
    }
}
