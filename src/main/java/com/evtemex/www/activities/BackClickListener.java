package com.evtemex.www.activities;

import android.app.Activity;
import android.view.View;

/**
 * On the notification screen it delegates to onBackPressed, so the button behaves exactly like the
 * system back key; on the topic detail screen it finishes the screen on any tap of the bound view.
 */
class BackClickListener implements View.OnClickListener {

    final Activity activity;
    private final boolean finish;

    BackClickListener(NotificationActivity activity) {
        this.activity = activity;
        this.finish = false;
    }

    BackClickListener(TopicDetailActivity activity) {
        this.activity = activity;
        this.finish = true;
    }

    @Override
    public void onClick(View v) {
        if (finish) {
            activity.finish();
        } else {
            activity.onBackPressed();
        }
    }

}
