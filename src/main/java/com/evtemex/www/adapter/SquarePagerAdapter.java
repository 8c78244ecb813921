package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.evtemex.www.R;
import com.evtemex.www.ui.fragment.FeedFragment;

/**
 * The three feeds of the square tab: recommended, newest (two columns) and popular topics. Tab
 * titles come from R.array.square_tabs.
 */
public class SquarePagerAdapter extends FocusPagerAdapter {

    public SquarePagerAdapter(FragmentManager fm, Context context) {
        super(fm, context, R.array.square_tabs, new int[]{FeedFragment.RECOMMEND, FeedFragment.NEWEST,
                FeedFragment.TOPICS}, "/article/recommend", "/article/list", "/article/hot");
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
