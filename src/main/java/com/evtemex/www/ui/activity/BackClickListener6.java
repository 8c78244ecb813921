package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the screen.
 */
class BackClickListener6 implements View.OnClickListener {

    final TagRelativeActivity activity;

    BackClickListener6(TagRelativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
