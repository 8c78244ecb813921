package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Tap on MainActivity's first-run guide image: hides it.
 */
class GuideClickListener implements View.OnClickListener {

    final MainActivity activity;

    GuideClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.iv_guide.setVisibility(View.GONE);
    }
}
