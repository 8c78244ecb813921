package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Tap on the area row: opens the province/city/area picker over the form.
 */
class EditAreaClickListener implements View.OnClickListener {

    final AddressActivity activity;

    EditAreaClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.topBlackLayout.setVisibility(View.VISIBLE);
        activity.chooseAreaLayout.setVisibility(View.VISIBLE);
        activity.chooseShowing = true;
    }
}
