package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by AuctionDetailActivity$$ViewBinder: calls AuctionDetailActivity.fareprice().
 */
class FarePriceClickListener extends DebouncingOnClickListener {

    final AuctionDetailActivity target;

    FarePriceClickListener(AuctionDetailActivity$$ViewBinder binder, AuctionDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.fareprice();
    }
}
