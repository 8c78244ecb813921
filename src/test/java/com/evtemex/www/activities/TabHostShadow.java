package com.evtemex.www.activities;

import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityGroup;

/** The older home's tab host is the one of its layout, as on a device (Robolectric's own shadow makes a new one). */
@Implements(TabActivity.class)
public class TabHostShadow extends ShadowActivityGroup {

    @RealObject
    private TabActivity activity;

    @Implementation
    protected TabHost getTabHost() {
        return (TabHost) activity.findViewById(android.R.id.tabhost);
    }
}
