/*
 * Logout confirmation handler: it asks the application to log out with a LogoutCallback, then
 * opens ThirdLoginActivity and finishes the settings screen.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.evtemex.www.NewleApplication;

class LogoutListener implements DialogInterface.OnClickListener{
    final SettingActivity activity;

    LogoutListener(SettingActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        NewleApplication.getInstance().logout(new LogoutCallback(this));
        // Navigation starts right after the logout call in this method, not from inside
        // LogoutCallback.
        Intent intent = new Intent(activity, ThirdLoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
