package com.evtemex.www.ui.activity;

import android.content.Intent;

/**
 * Keeps the splash up for 2000 ms, then opens GuideActivity on the first launch and MainActivity
 * on every other one.
 */
class SplashDelayRunnable implements Runnable {

    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Intent intent;
        if (activity.firstInApp) {
            intent = new Intent(activity.getApplicationContext(), GuideActivity.class);
        } else {
            intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
