package com.evtemex.www.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * "确定" on the remedy offer: closes it and asks the server for the remedy (20 points).
 */
class RemedyConfirmListener implements View.OnClickListener {

    final SignActivity activity;
    final Dialog dialog;

    RemedyConfirmListener(SignActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.remedySign();
    }
}
