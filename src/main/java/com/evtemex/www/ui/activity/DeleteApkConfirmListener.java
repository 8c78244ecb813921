package com.evtemex.www.ui.activity;

import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;

/**
 * "确定" in MainActivity's leftover-package dialog: deletes /newle/300.apk.
 */
class DeleteApkConfirmListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    DeleteApkConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new File(Environment.getExternalStorageDirectory() + "/newle", "300.apk").delete();
        dialog.dismiss();
    }
}
