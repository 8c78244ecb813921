package com.evtemex.www.activities;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;

/**
 * Robolectric's own ShadowTabActivity hands out a TabHost of its own; this one lets TabActivity's code run, so the
 * older home finds its layout's tab host as on a device. (Robolectric starts no activity inside a tab: tests open
 * each tab's activity on its own.)
 */
@Implements(TabActivity.class)
public class TabHostShadow extends ShadowActivityGroup {
}
