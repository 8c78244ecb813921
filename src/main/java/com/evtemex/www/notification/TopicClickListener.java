/*
 * Opens the topic detail screen for the article named in a notification when its picture is
 * tapped, passing the article ID as "id" and isMe as whether the notification's receiver is the
 * current user.
 */
package com.evtemex.www.notification;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.activities.TopicDetailActivity;
import com.evtemex.www.bean.Notification;
import com.evtemex.www.bean.NotificationContent;
import com.evtemex.www.util.UserSession;

class TopicClickListener implements View.OnClickListener {
    final NotificationSwipeAdapter adapter;
    final NotificationContent content;
    final Notification notification;
    TopicClickListener(NotificationSwipeAdapter adapter, NotificationContent content, Notification notification) {
        this.adapter = adapter;
        this.content = content;
        this.notification = notification;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), TopicDetailActivity.class);
        intent.putExtra("id", content.getArticleID());
        // Compares the receiver ID with the user ID that UserSession returns for the current
        // activity.
        intent.putExtra("isMe", notification.getReceiverID() ==
                UserSession.getInstance().getUserId(adapter.fragment.getActivity()));
        adapter.fragment.startActivity(intent);
    }
}
