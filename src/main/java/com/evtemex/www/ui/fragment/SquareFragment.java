/*
 * Hosts child pages in a ViewPager under a sliding tab strip, with a title bar that animates in or
 * out when TitleBarEvents arrive. EventBus registration lasts from onCreate to onDestroy, so
 * TabSelectEvents and TitleBarEvents are received for the fragment's whole life, not just while it
 * is shown. Results from activities started by children are passed on to every child fragment.
 */
package com.evtemex.www.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.evtemex.www.R;
import com.evtemex.www.adapter.SquarePagerAdapter;
import com.evtemex.www.event.TabSelectEvent;
import com.evtemex.www.event.TitleBarEvent;
import com.evtemex.www.ui.activity.SearchActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SquareFragment extends BaseFragment {

    @Bind(R.id.tabs)
    SlidingTabLayout mTabs;

    @Bind(R.id.viewpager)
    ViewPager mPager;

    @Bind(R.id.titlebar)
    RelativeLayout mTitleBar;

    private SquarePagerAdapter pagerAdapter;

    final void showTitleBar() {
        Animation animation = new ShowTitleBarAnimation(this);
        animation.setDuration(300);
        mTitleBar.startAnimation(animation);
        // The flag is set when the animation starts, so an event during the 300 ms run is checked
        // against the new state.
        titleBarHidden = false;
    }

    private void hideTitleBar() {
        Animation animation = new HideTitleBarAnimation(this);
        animation.setDuration(300);
        mTitleBar.startAnimation(animation);
        titleBarHidden = true;
    }

    boolean titleBarHidden = false;

    @Override
    protected void init() {
        super.init();
        // Keeps up to two pages on each side of the current one alive while swiping.
        mPager.setOffscreenPageLimit(2);
        pagerAdapter = new SquarePagerAdapter(getChildFragmentManager(), getActivity());
        mPager.setAdapter(pagerAdapter);
        mTabs.setViewPager(mPager);
        mPager.addOnPageChangeListener(new SquarePageChangeListener(this));

        // 44dp converted to pixels once, for example 132 at density 3.0.
        titleBarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
    }

    float titleBarHeight;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_square;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentManager fm = getChildFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        // getFragments may return null or contain null entries, hence both checks; every non-null
        // child gets each result, whatever its request code.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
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

    public void onEvent(TabSelectEvent event) {
        int position = event.index;
        // Indices 0 to 2 switch pages without animation; any other value refreshes the current tab
        // instead, so index -1 with tab 1 selected refreshes page 1.
        if (position >= 0 && position <= 2) {
            mPager.setCurrentItem(position, false);
        } else {
            position = mTabs.getCurrentTab();
        }
        pagerAdapter.refresh(position);
    }

    public void onEventMainThread(TitleBarEvent titleBarEvent) {
        // The bar animates only when its state changes, so repeated hide or show events do
        // nothing.
        if (!titleBarHidden && titleBarEvent.hide) {
            hideTitleBar();
        } else if (titleBarHidden && !titleBarEvent.hide) {
            showTitleBar();
        }
    }

    @OnClick(R.id.search)
    public void search() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
    }

}
