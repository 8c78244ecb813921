package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Focus on the discussion input: shows the mask, so a tap outside or back cancels the discussion.
 */
class DiscussFocusListener implements View.OnFocusChangeListener {

    final EventDetailActivity activity;

    DiscussFocusListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.maskView.setVisibility(View.VISIBLE);
        }
    }
}
