/*
 * Watches the contacts search text and filters the activity's contact adapter on each change. It
 * shows the clear button only while the query is non-empty.
 */
package com.evtemex.www.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ContactSearchTextWatcher implements TextWatcher {
   final HXContactsActivity activity;

   ContactSearchTextWatcher(HXContactsActivity activity) {
      this.activity = activity;
   }

   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence s, int start, int before, int count) {
      activity.contactAdapter.getFilter().filter(s);
      if (s.length() > 0) {
         activity.clearSearchButton.setVisibility(View.VISIBLE);
      } else {
         // INVISIBLE keeps the button's space in the layout, so the field does not shift when the
         // query is emptied.
         activity.clearSearchButton.setVisibility(View.INVISIBLE);
      }

   }

   public void afterTextChanged(Editable s) {
   }
}
