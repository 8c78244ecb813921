package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the prize detail.
 */
class ExchangeDetailBackListener implements View.OnClickListener {

    final ExchangeDetailActivity activity;

    ExchangeDetailBackListener(ExchangeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
