/*
 * Runs on the UI thread after a contact delete succeeds. It dismisses the progress dialog and
 * removes that user from the adapter.
 */
package com.evtemex.www.activities;

class RemoveContactRunnable implements Runnable {
   final DeleteContactTask task;

   RemoveContactRunnable(DeleteContactTask task) {
      this.task = task;
   }

   public void run() {
      this.task.dialog.dismiss();
      this.task.activity.contactAdapter.remove(this.task.user);
      this.task.activity.contactAdapter.notifyDataSetChanged();
   }
}
