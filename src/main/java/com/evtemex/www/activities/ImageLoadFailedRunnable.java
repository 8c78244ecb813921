/*
 * Runs when a big image download fails. It dismisses the progress dialog and shows the default
 * image in its place.
 */
package com.evtemex.www.activities;

class ImageLoadFailedRunnable implements Runnable {
   final BigImageDownloadCallback holder;

   ImageLoadFailedRunnable(BigImageDownloadCallback holder) {
      this.holder = holder;
   }

   public void run() {
      holder.activity.progressDialog.dismiss();
      holder.activity.imageView.setImageResource(holder.activity.defaultImageRes);
   }
}
