package com.evtemex.www.adapter;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.model.FriendItem;
import com.evtemex.www.ui.activity.OtherActivity;

/**
 * A friend's row: opens the friend's page, where a chat can be started.
 */
class FriendClickListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    final FriendItem friend;

    FriendClickListener(FriendListAdapter adapter, FriendItem friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, OtherActivity.class);
        intent.putExtra("id", friend.getId());
        adapter.context.startActivity(intent);
    }
}
