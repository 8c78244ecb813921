package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.Auction;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Tap on an auction's picture: pages through all its pictures from the first.
 */
class AuctionImageClick implements View.OnClickListener {

    final AuctionActivity activity;
    final Auction auction;

    AuctionImageClick(AuctionActivity activity, Auction auction) {
        this.activity = activity;
        this.auction = auction;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("index", 0);
        intent.putStringArrayListExtra("photoUrls", new ArrayList<>(Arrays.asList(auction.getImgs())));
        activity.startActivity(intent);
    }
}
