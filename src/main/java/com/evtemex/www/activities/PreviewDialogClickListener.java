/*
 * Dialog button handler that restarts the video recorder's camera preview, first creating the
 * camera if it is missing.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;

import com.easemob.util.EMLog;

import java.io.IOException;

class PreviewDialogClickListener implements DialogInterface.OnClickListener {
   final HXRecorderVideoActivity activity;

   PreviewDialogClickListener(HXRecorderVideoActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int i) {
      dialog.dismiss();
      if (activity.camera == null) {
         activity.initCamera();
      }

      try {
         // The surface must be set before startPreview. An IOException is only logged, and then
         // afterPreviewStarted is skipped.
         activity.camera.setPreviewDisplay(activity.surfaceHolder);
         activity.camera.startPreview();
         activity.afterPreviewStarted();
      } catch (IOException e) {
         EMLog.e("video", "start preview fail " + e.getMessage());
      }
   }
}
