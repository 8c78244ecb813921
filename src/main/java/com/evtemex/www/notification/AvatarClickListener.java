/*
 * Opens the user profile screen for the person behind a liked-notification row.
 * SwipeNotificationAdapter attaches one instance to each row's avatar, and a tap starts
 * UserInfoActivity with that row's customer ID as the "id" extra.
 */
package com.evtemex.www.notification;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.activities.UserInfoActivity;
import com.evtemex.www.bean.NotificationContent;

class AvatarClickListener implements View.OnClickListener {

    final SwipeNotificationAdapter adapter;
    final NotificationContent content;

    public AvatarClickListener(SwipeNotificationAdapter adapter, NotificationContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        Intent intent =new Intent(adapter.fragment.getActivity(), UserInfoActivity.class);
        intent.putExtra("id", content.getCustomerID());
        adapter.fragment.startActivity(intent);
    }
}
