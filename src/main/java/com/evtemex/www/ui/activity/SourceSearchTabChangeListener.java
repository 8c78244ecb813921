package com.evtemex.www.ui.activity;

import android.widget.TabHost;

/**
 * A tab switch restyles the tabs and shows the results of the new tab's type.
 */
class SourceSearchTabChangeListener implements TabHost.OnTabChangeListener {

    final SoureceSearchResultActivity activity;

    SourceSearchTabChangeListener(SoureceSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        activity.updateTabs();
    }
}
