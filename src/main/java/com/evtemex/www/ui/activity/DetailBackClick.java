package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: leaves like the back key, which returns to the auction list.
 */
class DetailBackClick implements View.OnClickListener {

    final AuctionDetailActivity activity;

    DetailBackClick(AuctionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
