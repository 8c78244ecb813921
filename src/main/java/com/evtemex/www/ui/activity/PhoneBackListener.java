package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the phone binding screen.
 */
class PhoneBackListener implements View.OnClickListener {

    final BindPhoneActivity activity;

    PhoneBackListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
