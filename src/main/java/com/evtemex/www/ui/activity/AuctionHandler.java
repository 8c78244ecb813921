package com.evtemex.www.ui.activity;

import android.os.Handler;

/**
 * The auction screen's main-thread handler.
 */
class AuctionHandler extends Handler {

    AuctionHandler(AuctionActivity activity) {
    }
}
