/*
 * Handles the confirm button of the award dialog: it dismisses the dialog first, then opens the
 * handler's gacha through the handler's activity.
 */
package com.evtemex.www.activities;

import android.app.Dialog;
import android.view.View;

class ConfirmAwardClickListener implements View.OnClickListener {

    final PreRegistResponseHandler handler;

    final Dialog dialog;

    ConfirmAwardClickListener(PreRegistResponseHandler handler, Dialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        handler.activity.openGacha(handler.gacha);
    }

}
