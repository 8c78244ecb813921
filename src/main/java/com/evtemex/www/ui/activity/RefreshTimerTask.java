package com.evtemex.www.ui.activity;

import android.os.Looper;

import java.util.TimerTask;

/**
 * Every 10 s while the screen is shown: reloads the price and bid log.
 */
class RefreshTimerTask extends TimerTask {

    final AuctionDetailActivity activity;

    RefreshTimerTask(AuctionDetailActivity activity) {
        this.activity = activity;
    }

    // The timer's thread hands the reload to the screen's main-thread handler.
    @Override
    public void run() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            activity.reloadPrice();
        } else {
            activity.handler.post(this);
        }
    }
}
