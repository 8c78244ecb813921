package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back on NewAwardListActivity: closes the screen.
 */
class BackClickListener5 implements View.OnClickListener {

    final NewAwardListActivity activity;

    BackClickListener5(NewAwardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
