package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the view bound by AuctionDetailActivity$$ViewBinder: calls AuctionDetailActivity.showRecord().
 */
class ShowRecordClickListener extends DebouncingOnClickListener {

    final AuctionDetailActivity target;

    ShowRecordClickListener(AuctionDetailActivity$$ViewBinder binder, AuctionDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.showRecord();
    }
}
