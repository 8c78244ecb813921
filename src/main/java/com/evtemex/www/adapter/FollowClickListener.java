package com.evtemex.www.adapter;

import android.view.View;

/**
 * The follow button of a row: unfollows the user when the row was bound as followed, else follows.
 */
class FollowClickListener implements View.OnClickListener {
    final LikeRecyclerAdapter adapter;
    final boolean focused;
    final int userId;

    FollowClickListener(LikeRecyclerAdapter adapter, boolean focused, int userId) {
        this.adapter = adapter;
        this.focused = focused;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        if (focused) {
            adapter.unfollowUser(userId);
        } else {
            adapter.followUser(userId);
        }
    }
}
