package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.Auction;

/**
 * "进入拍卖": opens the running auction.
 */
class AuctionEnterClick implements View.OnClickListener {

    final AuctionActivity activity;
    final Auction auction;

    AuctionEnterClick(AuctionActivity activity, Auction auction) {
        this.activity = activity;
        this.auction = auction;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, AuctionDetailActivity.class);
        intent.putExtra("auctionID", auction.getID());
        activity.startActivity(intent);
    }
}
