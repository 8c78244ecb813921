/*
 * Dialog button handler that closes the dialog and then sends the recorded video, passing null to
 * sendVideo.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;

class SendVideoConfirmListener implements DialogInterface.OnClickListener {
   final HXRecorderVideoActivity activity;

   SendVideoConfirmListener(HXRecorderVideoActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int i) {
      dialog.dismiss();
      activity.sendVideo(null);
   }
}
