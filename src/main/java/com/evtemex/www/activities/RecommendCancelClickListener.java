/*
 * Skips following anyone and goes straight to the activity's goHome.
 */
package com.evtemex.www.activities;

import android.view.View;

class RecommendCancelClickListener implements View.OnClickListener {
    final RecommendActivity activity;

    RecommendCancelClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goHome();
    }
}
