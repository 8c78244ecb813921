package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the screen.
 */
class BackClickListener7 implements View.OnClickListener {

    final TagsActivity activity;

    BackClickListener7(TagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
