package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back on MyThreadsActivity: closes the screen.
 */
class BackClickListener4 implements View.OnClickListener {

    final MyThreadsActivity activity;

    BackClickListener4(MyThreadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
