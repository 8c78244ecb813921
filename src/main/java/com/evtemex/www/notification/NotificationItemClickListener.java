/*
 * Opens the topic detail screen when a row of the liked-notification list is tapped. The row's
 * notification content is a JSON string parsed with the fragment's Gson for the article ID, and
 * isMe is passed as whether the notification's receiver is the current user.
 */
package com.evtemex.www.notification;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evtemex.www.activities.TopicDetailActivity;
import com.evtemex.www.bean.NotificationContent;
import com.evtemex.www.util.UserSession;

class NotificationItemClickListener implements AdapterView.OnItemClickListener {
    final NotificationLikeFragment fragment;
    NotificationItemClickListener(NotificationLikeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The content JSON is parsed on every tap instead of being kept from the bind.
        String json = fragment.notifications.get(position).getContent();
        NotificationContent notificationContent = fragment.gson.fromJson(json, NotificationContent.class);
        Intent intent = new Intent(fragment.getActivity(), TopicDetailActivity.class);
        intent.putExtra("id", notificationContent.getArticleID());
        // Compares the notification's receiver ID with the user ID from UserSession for the
        // current activity.
        intent.putExtra("isMe", fragment.notifications.get(position).getReceiverID() ==
                UserSession.getInstance().getUserId(fragment.getActivity()));
        fragment.startActivity(intent);
    }
}
