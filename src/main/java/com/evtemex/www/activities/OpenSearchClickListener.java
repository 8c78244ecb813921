package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;

class OpenSearchClickListener implements View.OnClickListener {
   final HomeActivity activity;

   OpenSearchClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   /**
    * Click handler that opens the search screen from the home activity, without waiting for a
    * result.
    */
   public void onClick(View v) {
      Intent intent = new Intent(activity, SearchActivity.class);
      activity.startActivity(intent);
   }
}
