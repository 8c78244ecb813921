package com.evtemex.www.ui.activity;

import android.content.DialogInterface;

/**
 * "取消" in MainActivity's leftover-package dialog: keeps the file.
 */
class DeleteApkCancelListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    DeleteApkCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
