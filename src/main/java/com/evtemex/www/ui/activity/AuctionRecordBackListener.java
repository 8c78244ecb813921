package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: behaves like the back key (UserAuctionRecordActivity.onBackPressed).
 */
class AuctionRecordBackListener implements View.OnClickListener {

    final UserAuctionRecordActivity activity;

    AuctionRecordBackListener(UserAuctionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
