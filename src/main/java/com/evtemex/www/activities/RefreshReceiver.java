/*
 * Broadcast receiver that scrolls the home topic list back to the top, shows the refresh spinner
 * and reloads the topics.
 */
package com.evtemex.www.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
   final HomeActivity activity;

   RefreshReceiver(HomeActivity activity) {
      this.activity = activity;
   }

   public void onReceive(Context context, Intent intent) {
      activity.topicList.scrollToPosition(0);
      activity.refreshLayout.setRefreshing(true);
      activity.refreshTopics();
   }
}
