package com.evtemex.www.adapter;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.ui.activity.OtherActivity;

/**
 * The avatar on a follow notification: opens the page of the new follower.
 */
class FollowAvatarClickListener implements View.OnClickListener {
    final NotificationRecyclerAdapter adapter;
    final String customerId;

    FollowAvatarClickListener(NotificationRecyclerAdapter adapter, String customerId) {
        this.adapter = adapter;
        this.customerId = customerId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, OtherActivity.class);
        intent.putExtra("id", Integer.parseInt(customerId));
        adapter.context.startActivity(intent);
    }
}
