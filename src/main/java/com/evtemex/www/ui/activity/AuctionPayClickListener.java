package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * "在线支付" on an auction won and not paid yet: opens the payment of that auction.
 */
class AuctionPayClickListener implements View.OnClickListener {

    final UserAuctionRecordActivity activity;
    final int auctionId;

    AuctionPayClickListener(UserAuctionRecordActivity activity, int auctionId) {
        this.activity = activity;
        this.auctionId = auctionId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("ID", auctionId);
        activity.startActivity(intent);
    }
}
