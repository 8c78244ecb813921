/*
 * Handles the dialog button that sends the user back to third-party login. It dismisses the
 * dialog, clears the activity's stored builder, finishes the activity, then starts the login
 * screen with an intent built on the application context.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;
import android.content.Intent;

class ThirdLoginRedirectListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    ThirdLoginRedirectListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        activity.userRemovedBuilder = null;

        activity.finish();

        Intent intent = new Intent(activity.getApplicationContext(), ThirdLoginActivity.class);
        activity.startActivity(intent);
    }

}
