package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * Title bar back button: behaves like the system back key, so a screen's own onBackPressed
 * (returning edits, closing an input mask) runs too.
 */
class BackClickListener implements View.OnClickListener {

    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
