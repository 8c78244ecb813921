package com.evtemex.www.views;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.widget.TabHost;

/**
 * Tab host whose tab buttons live in a separate TabBar: showing a tab also selects its button.
 */
public class NewleTabHost extends TabHost {

    private TabBar tabBar;

    public NewleTabHost(Context context) {
        super(context);
    }

    public NewleTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabBar(TabBar tabBar) {
        this.tabBar = tabBar;
    }

    public void showTab(String tag, @IdRes int buttonId) {
        setCurrentTabByTag(tag);
        if (tabBar != null) {
            tabBar.selectTab(buttonId);
        }
    }
}
