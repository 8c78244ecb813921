/*
 * Media scanner client for the video recorder. Once connected, it scans the recorded video file.
 * When the scan completes, it disconnects, dismisses the progress dialog and finishes the activity
 * with RESULT_OK, returning the scanned uri as an extra on the activity's intent.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.easemob.util.EMLog;

class MediaScanConnectionClient implements MediaScannerConnection.MediaScannerConnectionClient {
   final HXRecorderVideoActivity activity;

   MediaScanConnectionClient(HXRecorderVideoActivity activity) {
      this.activity = activity;
   }

   public void onMediaScannerConnected() {
      activity.mediaScannerConnection.scanFile(this.activity.localPath, "video/*");
   }

   public void onScanCompleted(String path, Uri uri) {
      EMLog.d("RecorderVideoActivity", "scanner completed");
      this.activity.mediaScannerConnection.disconnect();
      activity.progressDialog.dismiss();
      this.activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("uri", uri));
      this.activity.finish();
   }
}
