package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back on InformationSearchResultActivity: closes the screen.
 */
class SearchBackListener implements View.OnClickListener {

    final InformationSearchResultActivity activity;

    SearchBackListener(InformationSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
