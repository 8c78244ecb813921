/*
 * Dialog button handler that dismisses the dialog and asks the recorder activity to send its
 * video, with null as the argument.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;

class SendVideoDialogClickListener implements DialogInterface.OnClickListener {
   final HXRecorderVideoActivity activity;

   SendVideoDialogClickListener(HXRecorderVideoActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int i) {
      dialog.dismiss();
      activity.sendVideo(null);
   }
}
