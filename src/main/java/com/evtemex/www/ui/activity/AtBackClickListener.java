package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: leaves without changing the selection.
 */
class AtBackClickListener implements View.OnClickListener {

    final AtActivity activity;

    AtBackClickListener(AtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
