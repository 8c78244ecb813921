/*
 * Background job that deletes one contact. It removes the user through the EMContactManager, from
 * the local chat store via ChatHelper, and from the application's in-memory contacts map. It then
 * posts the list update to the UI thread. If any step throws, the remaining steps are skipped and
 * an error toast is posted instead.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.hx.ChatHelper;
import com.evtemex.www.hx.HXUser;

class DeleteContactTask implements Runnable {
   final ProgressDialog dialog;
   final String message;
   final HXContactsActivity activity;
   final HXUser user;

   DeleteContactTask(HXContactsActivity activity, HXUser user, ProgressDialog pd, String deleteFailed) {
      this.activity = activity;
      this.user = user;
      this.dialog = pd;
      this.message = deleteFailed;
   }

   public void run() {
      try {
         EMContactManager.getInstance().deleteContact(this.user.getUsername());
         (new ChatHelper(this.activity)).deleteContact(this.user.getUsername());
         NewleApplication.getInstance().getContacts().remove(this.user.getUsername());
         // Adapter and dialog changes must run on the main thread, so they are posted with
         // runOnUiThread.
         this.activity.runOnUiThread(new RemoveContactRunnable(this));
      } catch (Exception e) {
         this.activity.runOnUiThread(new ShowDeleteErrorRunnable(this, e));
      }
   }
}
