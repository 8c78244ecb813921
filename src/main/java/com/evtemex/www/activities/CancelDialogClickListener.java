/*
 * Dialog button handler that closes the owning video recorder activity, whichever button index is
 * passed in.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
   final HXRecorderVideoActivity activity;

   CancelDialogClickListener(HXRecorderVideoActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int i) {
      activity.finish();
   }
}
