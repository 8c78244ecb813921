package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back on NewlePhotoPagerActivity: closes the preview.
 */
class PagerBackClickListener implements View.OnClickListener {

    final NewlePhotoPagerActivity activity;

    PagerBackClickListener(NewlePhotoPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
