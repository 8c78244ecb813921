package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the invite code screen.
 */
class FillCodeBackListener implements View.OnClickListener {

    final FillCodeActivity activity;

    FillCodeBackListener(FillCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
