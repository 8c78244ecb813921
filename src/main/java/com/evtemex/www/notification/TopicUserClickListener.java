/*
 * Opens the profile of the user tied to a recommended-topic (type 4) row in NotificationAdapter. A
 * tap on the avatar passes the parsed content's customer ID to UserInfoActivity as the "id" extra.
 */
package com.evtemex.www.notification;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.activities.UserInfoActivity;
import com.evtemex.www.bean.NotificationContent;

class TopicUserClickListener implements View.OnClickListener {

    final NotificationAdapter adapter;
    final NotificationContent content;

    public TopicUserClickListener(NotificationAdapter adapter, NotificationContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), UserInfoActivity.class);
        intent.putExtra("id", content.getCustomerID());
        adapter.fragment.startActivity(intent);
    }
}
