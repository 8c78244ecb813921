/*
 * Item click handler for the contact picker list. It hands the tapped position to the activity,
 * which returns that contact's username and finishes.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.widget.AdapterView;

class PickContactItemClickListener implements AdapterView.OnItemClickListener {
   final PickContactNoCheckboxActivity activity;

   PickContactItemClickListener(PickContactNoCheckboxActivity activity) {
      this.activity = activity;
   }

   public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
      activity.pickContact(position);
   }
}
