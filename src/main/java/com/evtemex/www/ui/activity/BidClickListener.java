package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by AuctionDetailActivity$$ViewBinder: calls AuctionDetailActivity.bid().
 */
class BidClickListener extends DebouncingOnClickListener {

    final AuctionDetailActivity target;

    BidClickListener(AuctionDetailActivity$$ViewBinder binder, AuctionDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.bid();
    }
}
