/*
 * Runs after a big image has been downloaded. It decodes the local file against the screen size
 * and shows it, or shows the default image if decoding returns null.
 */
package com.evtemex.www.activities;

import android.util.DisplayMetrics;

import com.easemob.util.ImageUtils;
import com.evtemex.www.hx.ImageCache;

class DecodeImageRunnable implements Runnable {
   final BigImageDownloadCallback holder;

   DecodeImageRunnable(BigImageDownloadCallback holder) {
      this.holder = holder;
   }

   public void run() {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      holder.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      int screenWidth = displayMetrics.widthPixels;
      int screenHeight = displayMetrics.heightPixels;
      // The display's pixel width and height are passed as the target size for decoding.
      holder.activity.bitmap = ImageUtils.decodeScaleImage(holder.activity.localFilePath, screenWidth, screenHeight);
      if (holder.activity.bitmap == null) {
         holder.activity.imageView.setImageResource(holder.activity.defaultImageRes);
      } else {
         holder.activity.imageView.setImageBitmap(holder.activity.bitmap);
         // Only a successful decode is cached under its local path and marks the image as
         // downloaded.
         ImageCache.getInstance().put(holder.activity.localFilePath, holder.activity.bitmap);
         holder.activity.isDownloaded = true;
      }

      // The progress dialog may not be set, so it is dismissed only when present.
      if (holder.activity.progressDialog != null) {
         holder.activity.progressDialog.dismiss();
      }

   }
}
