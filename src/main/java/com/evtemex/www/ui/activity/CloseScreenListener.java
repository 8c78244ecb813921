package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * Title bar back on MessageActivity and PayActivity: closes the screen. The other screens' back
 * listeners that close their screen extend it.
 */
class CloseScreenListener implements View.OnClickListener {

    final Activity activity;

    CloseScreenListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
