/*
 * Retry click handler that sets the home activity's showProgress flag and then reloads its topics.
 */
package com.evtemex.www.activities;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
   final HomeActivity activity;

   RetryClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.showProgress = true;
      activity.refreshTopics();
   }
}
