package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Friends button on MessageActivity's title bar: opens the friend list.
 */
class FriendsClickListener implements View.OnClickListener {

    final MessageActivity activity;

    FriendsClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, FriendListActivity.class));
    }
}
