/*
 * Click handler that finishes the home activity, whichever view was clicked.
 */
package com.evtemex.www.activities;

import android.view.View;

class HomeCloseClickListener implements View.OnClickListener {
   final HomeActivity activity;

   HomeCloseClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      activity.finish();
   }
}
