package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Picker close button: hides the picker and keeps the area shown before.
 */
class CloseClickListener implements View.OnClickListener {

    final AddressActivity activity;

    CloseClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.topBlackLayout.setVisibility(View.GONE);
        activity.chooseAreaLayout.setVisibility(View.GONE);
        activity.chooseShowing = false;
    }
}
