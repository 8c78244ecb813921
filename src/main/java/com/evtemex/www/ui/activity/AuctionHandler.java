package com.evtemex.www.ui.activity;

import android.os.Handler;

/**
 * The auction screen's main-thread handler.
 */
class AuctionHandler extends Handler {

    final AuctionActivity activity;

    AuctionHandler(AuctionActivity activity) {
        this.activity = activity;
    }
}
