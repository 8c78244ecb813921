package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: leaves like the back key, which returns to the main screen.
 */
class BackClick implements View.OnClickListener {

    final AuctionActivity activity;

    BackClick(AuctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
