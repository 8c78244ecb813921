/*
 * Click handler that empties the contacts search field and then hides the contacts activity's soft
 * keyboard.
 */
package com.evtemex.www.activities;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
   final HXContactsActivity activity;

   ClearSearchClickListener(HXContactsActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      activity.searchQuery.getText().clear();
      activity.hideSoftKeyboard();
   }
}
