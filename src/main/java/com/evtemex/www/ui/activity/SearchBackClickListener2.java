package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the screen.
 */
class SearchBackClickListener2 implements View.OnClickListener {

    final SoureceSearchResultActivity activity;

    SearchBackClickListener2(SoureceSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
