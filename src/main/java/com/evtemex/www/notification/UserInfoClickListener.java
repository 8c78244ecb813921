/*
 * Opens the user info screen for the customer named in a notification when its avatar is tapped.
 */
package com.evtemex.www.notification;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.activities.UserInfoActivity;
import com.evtemex.www.bean.NotificationContent;

class UserInfoClickListener implements View.OnClickListener {
    final NotificationSwipeAdapter adapter;
    final NotificationContent content;
    UserInfoClickListener(NotificationSwipeAdapter adapter, NotificationContent content) {
        this.adapter = adapter;
        this.content = content;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), UserInfoActivity.class);
        // The customer ID from the parsed content travels under the "id" extra.
        intent.putExtra("id", content.getCustomerID());
        adapter.fragment.startActivity(intent);
    }
}
