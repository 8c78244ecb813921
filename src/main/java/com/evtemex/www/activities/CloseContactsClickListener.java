/*
 * Click handler that finishes the contacts activity, whichever view was clicked.
 */
package com.evtemex.www.activities;

import android.view.View;

class CloseContactsClickListener implements View.OnClickListener {
   final HXContactsActivity activity;

   CloseContactsClickListener(HXContactsActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      this.activity.finish();
   }
}
