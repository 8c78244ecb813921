package com.evtemex.www.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.evtemex.www.NewleApplication;

/**
 * Confirm on the logout dialog: logs out of chat and the account, tells the home screen
 * ("home.logout", it goes back to the square tab) and closes the settings.
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    LogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NewleApplication.getInstance().logout(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        activity.sendBroadcast(new Intent("home.logout"));
        activity.finish();
    }
}
