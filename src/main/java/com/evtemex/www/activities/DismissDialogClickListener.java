/*
 * Closes the award dialog when its dismiss button is tapped and leaves the gacha and the rest of
 * the screen as they are.
 */
package com.evtemex.www.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final PreRegistResponseHandler handler;

    final Dialog dialog;

    DismissDialogClickListener(PreRegistResponseHandler handler, Dialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
