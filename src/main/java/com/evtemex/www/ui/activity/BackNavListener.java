package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the screen.
 */
class BackNavListener implements View.OnClickListener {

    final SettingActivity activity;

    BackNavListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
