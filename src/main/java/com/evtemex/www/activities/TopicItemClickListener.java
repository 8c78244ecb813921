/*
 * Opens the detail screen for a tapped home topic and waits for a result with request code 0. It
 * passes the topic id, its list position, and whether the topic's customer id matches the session
 * user id.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.adapter.TopicClickCallback;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.util.UserSession;

class TopicItemClickListener implements TopicClickCallback {
   final HomeActivity activity;

   TopicItemClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   public void onItemClick(View view, int position) {
      Topic topic = activity.topics.get(position);
      Intent intent = new Intent(activity, TopicDetailActivity.class);
      intent.putExtra("id", topic.getID());
      intent.putExtra("isMe", topic.getCustomerID() == UserSession.getInstance().getUserId(activity));
      intent.putExtra("position", position);
      activity.startActivityForResult(intent, 0);
   }
}
