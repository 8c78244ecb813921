/*
 * Pull-to-refresh callback that asks the home activity to reload its topics.
 */
package com.evtemex.www.activities;

import com.baoyz.widget.PullRefreshLayout;

class HomeRefreshListener implements PullRefreshLayout.OnRefreshListener {
   final HomeActivity activity;

   HomeRefreshListener(HomeActivity activity) {
      this.activity = activity;
   }

   public void onRefresh() {
      activity.refreshTopics();
   }
}
