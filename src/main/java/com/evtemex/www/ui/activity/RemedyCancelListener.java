package com.evtemex.www.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * "取消" on the remedy offer: closes it.
 */
class RemedyCancelListener implements View.OnClickListener {

    final Dialog dialog;

    RemedyCancelListener(SignActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
