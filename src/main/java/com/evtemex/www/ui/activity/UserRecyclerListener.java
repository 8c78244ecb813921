package com.evtemex.www.ui.activity;

import android.support.v7.widget.RecyclerView;

/**
 * Fades the title bar's image and name in while the header scrolls away: fully shown once the
 * list has moved by the header's height.
 */
class UserRecyclerListener extends RecyclerView.OnScrollListener {

    final UserActivity activity;
    int scrolled;

    UserRecyclerListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrolled = Math.max(0, scrolled + dy);
        float alpha = Math.min(1f, (float) scrolled / activity.headerHeight);
        activity.titleImageContainer.setAlpha(alpha);
        activity.titleText.setAlpha(alpha);
    }
}
