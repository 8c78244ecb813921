package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back on MoreGroupsActivity: closes the screen.
 */
class BackClickListener3 implements View.OnClickListener {

    final MoreGroupsActivity activity;

    BackClickListener3(MoreGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
