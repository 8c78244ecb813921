package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the area picker first when it is open, like the back key.
 */
class TitleBackClickListener implements View.OnClickListener {

    final AddressActivity activity;

    TitleBackClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
