package com.evtemex.www.activities;

import com.baoyz.widget.q;

class HomeRefreshListener implements q {
   final HomeActivity activity;

   HomeRefreshListener(HomeActivity activity) {
      this.activity = activity;
   }

   /**
    * A pull-to-refresh reloads the topics.
    */
   public void a() {
      activity.refreshTopics();
   }
}
