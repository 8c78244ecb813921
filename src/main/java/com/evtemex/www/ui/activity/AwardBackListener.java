package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the award list.
 */
class AwardBackListener implements View.OnClickListener {

    final AwardListActivity activity;

    AwardBackListener(AwardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
