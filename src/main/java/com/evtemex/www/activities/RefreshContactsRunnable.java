/*
 * Reloads the contacts activity's contact list and tells its adapter that the data changed.
 */
package com.evtemex.www.activities;

class RefreshContactsRunnable implements Runnable {
   final HXContactsActivity activity;

   RefreshContactsRunnable(HXContactsActivity activity) {
      this.activity = activity;
   }

   public void run() {
      this.activity.loadContactList();
      activity.contactAdapter.notifyDataSetChanged();
   }
}
