/*
 * Runs after a contact delete throws. It dismisses the progress dialog and shows a toast with the
 * stored failure text followed by the exception's message.
 */
package com.evtemex.www.activities;

import android.widget.Toast;

class ShowDeleteErrorRunnable implements Runnable {
   final DeleteContactTask task;
   final Exception exception;

   ShowDeleteErrorRunnable(DeleteContactTask task, Exception ex) {
      this.task = task;
      this.exception = ex;
   }

   public void run() {
      this.task.dialog.dismiss();
      Toast.makeText(task.activity, this.task.message + this.exception.getMessage(), Toast.LENGTH_SHORT).show();
   }
}
