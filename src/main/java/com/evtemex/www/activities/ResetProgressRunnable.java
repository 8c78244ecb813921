package com.evtemex.www.activities;

import android.view.View;

class ResetProgressRunnable implements Runnable {
   final FileDownloadCallback holder;

   ResetProgressRunnable(FileDownloadCallback holder) {
      this.holder = holder;
   }

   /**
    * Hides the bar as GONE and resets it to 0 before opening the downloaded file.
    */
   public void run() {
      holder.activity.progressLayout.setVisibility(View.GONE);
      holder.activity.progressBar.setProgress(0);
      holder.activity.openFile(holder.activity.file);
   }
}
