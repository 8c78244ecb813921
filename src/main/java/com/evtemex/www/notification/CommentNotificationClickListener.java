/*
 * Opens TopicCommentActivity for a tapped comment notification, taking the article and comment ids
 * from the notification's JSON content.
 */
package com.evtemex.www.notification;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evtemex.www.activities.TopicCommentActivity;
import com.evtemex.www.bean.Notification;
import com.evtemex.www.bean.NotificationContent;

class CommentNotificationClickListener implements AdapterView.OnItemClickListener {
    final NotificationCommentFragment fragment;

    CommentNotificationClickListener(NotificationCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes straight into the fragment's notifications list. The content string is
        // JSON, which the fragment's Gson instance maps onto NotificationContent.
        String content = fragment.notifications.get(position).getContent();
        NotificationContent notificationContent = fragment.gson.fromJson(content, NotificationContent.class);
        Intent intent = new Intent(fragment.getActivity(), TopicCommentActivity.class);
        // The article id is passed under the extra name topicID, next to commentID.
        intent.putExtra("topicID", notificationContent.getArticleID());
        intent.putExtra("commentID", notificationContent.getCommentID());
        fragment.startActivity(intent);
    }
}
