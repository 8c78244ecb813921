package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.NewleApplication;
import com.evtemex.www.widget.SimpleTabLayout;

/**
 * Tab click in either tab bar (the list header's or the pinned one): keeps both on the same tab and
 * loads the chosen tab's data; the discussion input shows only on the discussion tab.
 */
class TabClickListener implements SimpleTabLayout.OnTabClickListener {

    final EventDetailActivity activity;

    TabClickListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabClick(int position, String name, boolean isChanged) {
        activity.headerTabs.selectTab(position);
        activity.tabLayout.selectTab(position);
        if (!isChanged) {
            return;
        }
        if ("讨论".equals(name)) {
            if (NewleApplication.getInstance().isLoggedIn()) {
                activity.discussLayout.setVisibility(View.VISIBLE);
            }
            activity.loadDiscusses(true, true);
        } else {
            activity.discussLayout.setVisibility(View.GONE);
            if ("投票".equals(name)) {
                activity.loadVotes(true);
            } else if ("推荐".equals(name)) {
                activity.loadRecommends(true);
            }
        }
    }
}
