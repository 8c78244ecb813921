package com.evtemex.www.ui.activity;

import java.util.TimerTask;

/**
 * Every 10 s while the screen is shown: reloads the price and bid log.
 */
class RefreshTimerTask extends TimerTask {

    final AuctionDetailActivity activity;

    RefreshTimerTask(AuctionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initLayout();
    }
}
