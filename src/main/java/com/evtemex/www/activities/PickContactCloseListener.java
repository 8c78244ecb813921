/*
 * Click handler set on the contact picker's title bar; it finishes the picker without setting a
 * result.
 */
package com.evtemex.www.activities;

import android.view.View;

class PickContactCloseListener implements View.OnClickListener {
   final PickContactNoCheckboxActivity activity;

   PickContactCloseListener(PickContactNoCheckboxActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.finish();
   }
}
