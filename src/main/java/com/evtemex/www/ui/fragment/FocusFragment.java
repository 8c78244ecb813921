/*
 * Hosts a tabbed pager whose pages come from FocusPagerAdapter and shows or hides a red dot. init
 * links the sliding tabs to the pager and sets the dot's first state from the "showred" argument;
 * it uses the bound views, so it must run after binding. The fragment is registered on the default
 * EventBus from onCreate to onDestroy: a RedDotEvent toggles the dot, and a ScrollTopEvent either
 * jumps back to the first page or asks the adapter to scroll page 0 to its top. Reselecting a tab
 * scrolls that tab's page to the top.
 */
package com.evtemex.www.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.evtemex.www.R;
import com.evtemex.www.adapter.FocusPagerAdapter;
import com.evtemex.www.event.RedDotEvent;
import com.evtemex.www.event.ScrollTopEvent;

import de.greenrobot.event.EventBus;

public class FocusFragment extends BaseFragment implements com.flyco.tablayout.listener.OnTabSelectListener {
    FocusPagerAdapter pagerAdapter;
    @Bind(R.id.tabs)
    SlidingTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.red_dot)
    View redDot;

    @Override
    protected void init() {
        super.init();
        // Keeps up to two pages on each side of the current one alive, so tab switches do not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new FocusPagerAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        // getArguments must not be null here; a missing "showred" key reads as false and hides the
        // dot.
        if (getArguments().getBoolean("showred")) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
        viewPager.addOnPageChangeListener(new FocusPageChangeListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_square;
    }

    @Override
    public void onTabReselect(int position) {
        // Tapping the already selected tab scrolls that page to its top instead of switching
        // pages.
        pagerAdapter.scrollToTop(position,true);
    }

    @Override
    public void onTabSelect(int position) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * event.show decides visibility directly, so repeated events with the same value change
     * nothing.
     */
    public void onEvent(RedDotEvent event) {
        if (event.show) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    /**
     * When tab 1 is showing, switches to page 0 without animation; otherwise page 0 is scrolled to
     * its top.
     */
    public void onEventMainThread(ScrollTopEvent event) {
        if (tabLayout.getCurrentTab() == 1) {
            viewPager.setCurrentItem(0, false);
        } else {
            pagerAdapter.scrollToTop(0, false);
        }

    }
}
