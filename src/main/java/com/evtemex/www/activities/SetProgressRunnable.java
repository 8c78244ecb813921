/*
 * Sets the file download progress bar to the value captured when this runnable was created.
 */
package com.evtemex.www.activities;

class SetProgressRunnable implements Runnable {
   final FileDownloadCallback holder;
   final int progress;

   SetProgressRunnable(FileDownloadCallback holder, int progress) {
      this.holder = holder;
      this.progress = progress;
   }

   public void run() {
      holder.activity.progressBar.setProgress(this.progress);
   }
}
