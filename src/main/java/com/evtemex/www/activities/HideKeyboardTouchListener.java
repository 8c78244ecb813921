/*
 * Touch handler that hides the contacts activity's soft keyboard when a touch arrives, unless the
 * window's soft input mode equals 2.
 */
package com.evtemex.www.activities;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {
   final HXContactsActivity activity;

   HideKeyboardTouchListener(HXContactsActivity activity) {
      this.activity = activity;
   }

   public boolean onTouch(View v, MotionEvent event) {
      if (activity.getWindow().getAttributes().softInputMode != 2) {
         // Hiding needs the window token of the focused view, so nothing is done when no view has
         // focus.
         if (activity.getCurrentFocus() != null) {
            activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
         }
      }

      // Returning false leaves the touch unconsumed, so the touched view still handles it.
      return false;
   }
}
