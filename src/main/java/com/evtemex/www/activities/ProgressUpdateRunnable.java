/*
 * Updates the progress dialog text with a message followed by a percentage, e.g. message "Loading
 * " and 40 give "Loading 40%".
 */
package com.evtemex.www.activities;

class ProgressUpdateRunnable implements Runnable {
   final BigImageDownloadCallback holder;
   final String message;
   final int percent;

   ProgressUpdateRunnable(BigImageDownloadCallback holder, String message, int percent) {
      this.holder = holder;
      this.message = message;
      this.percent = percent;
   }

   public void run() {
      holder.activity.progressDialog.setMessage(this.message + this.percent + "%");
   }
}
