package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * Title bar back on MessageActivity and PayActivity: closes the screen.
 */
class BackClickListener2 implements View.OnClickListener {

    final Activity activity;

    BackClickListener2(MessageActivity activity) {
        this.activity = activity;
    }

    BackClickListener2(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
