/*
 * Supplies the three tabs of the notification screen: comments, likes and others. The fragments
 * are kept in the activity's fields and created only on first request, so each tab keeps one
 * instance while the activity holds it. Tab count and titles come from the titles array, whose
 * order must match the switch cases.
 */
package com.evtemex.www.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import com.evtemex.www.notification.NotificationCommentFragment;
import com.evtemex.www.notification.NotificationLikeFragment;
import com.evtemex.www.notification.NotificationOtherFragment;

public class NotificationPagerAdapter extends FragmentPagerAdapter {

    final NotificationActivity activity;

    /**
     * Index i gives the title of position i, so a new tab needs both a title here and a case in
     * getItem.
     */
    private final String[] titles = new String[] {"评论", "赞", "其他"};

    public NotificationPagerAdapter(NotificationActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    // Returns the fragment for the tab at the given position, creating it lazily
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // A position outside 0 to 2 matches no case and returns null; getCount keeps the pager to
        // three positions.
        switch (position) {
            case 0:
                // An existing fragment on the activity is reused rather than replaced, which keeps
                // its state across getItem calls.
                if (activity.commentMessages == null) {
                    activity.commentMessages = new NotificationCommentFragment();
                }

                fragment = activity.commentMessages;
                break;

            case 1:
                if (activity.likeMessages == null) {
                    activity.likeMessages = new NotificationLikeFragment();
                }

                fragment = activity.likeMessages;
                break;

            case 2:
                if (activity.systemMessages == null) {
                    activity.systemMessages = new NotificationOtherFragment();
                }

                fragment = activity.systemMessages;
                break;
        }

        return fragment;
    }

    // Number of tabs
    @Override
    public int getCount() {
        return titles.length;
    }

    // Title of the tab at the given position
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
