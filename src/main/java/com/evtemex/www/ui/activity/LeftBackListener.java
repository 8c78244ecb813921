package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back on InformationDetailActivity: the same as the back key (closes the comment editor first).
 */
class LeftBackListener implements View.OnClickListener {

    final InformationDetailActivity activity;

    LeftBackListener(InformationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
