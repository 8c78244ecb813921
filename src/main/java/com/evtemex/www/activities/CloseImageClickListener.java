/*
 * Click handler that finishes the big image viewer activity, whichever view was clicked.
 */
package com.evtemex.www.activities;

import android.view.View;

class CloseImageClickListener implements View.OnClickListener {
   final HXShowBigImage activity;

   CloseImageClickListener(HXShowBigImage activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      this.activity.finish();
   }
}
