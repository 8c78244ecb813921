package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.evtemex.www.bean.Auction;

/**
 * "开拍提醒": asks to be reminded when the auction starts.
 */
class AuctionRemindClick implements View.OnClickListener {

    final AuctionActivity activity;
    final Auction auction;
    final LinearLayout button;

    AuctionRemindClick(AuctionActivity activity, Auction auction, LinearLayout button) {
        this.activity = activity;
        this.auction = auction;
        this.button = button;
    }

    @Override
    public void onClick(View v) {

        activity.remindAuction(auction.getID());
        // One reminder per auction: the row's button takes no second request.
        button.setEnabled(false);
    }
}
