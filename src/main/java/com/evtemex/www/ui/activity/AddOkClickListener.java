package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Save button: sends the address.
 */
class AddOkClickListener implements View.OnClickListener {

    final AddressActivity activity;

    AddOkClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitAddress();
    }
}
