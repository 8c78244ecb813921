/*
 * Closes the phone login screen by finishing its activity whenever the bound view is tapped.
 */
package com.evtemex.www.activities;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final PhoneLoginActivity activity;

    CloseClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
