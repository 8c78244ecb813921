package com.evtemex.www.activities;

class ResetProgressRunnable implements Runnable {
   final FileDownloadCallback holder;

   ResetProgressRunnable(FileDownloadCallback holder) {
      this.holder = holder;
   }

   /**
    * Hides the bar as GONE (8) and resets it to 0 before opening the downloaded file.
    */
   public void run() {
      holder.activity.progressLayout.setVisibility(8);
      holder.activity.progressBar.setProgress(0);
      holder.activity.openFile(holder.activity.file);
   }
}
