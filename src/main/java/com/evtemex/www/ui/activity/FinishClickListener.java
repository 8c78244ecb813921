package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Picker done button: shows the chosen province, city and area in the form and hides the picker.
 */
class FinishClickListener implements View.OnClickListener {

    final AddressActivity activity;

    FinishClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Same "province city area" label as the screen builds from the intent.
        StringBuilder info = new StringBuilder(activity.selectedProvince.getName());
        if (activity.selectedCity != null) {
            info.append(" ").append(activity.selectedCity.getName());
        }
        if (activity.selectedArea != null) {
            info.append(" ").append(activity.selectedArea.getArea());
        }
        activity.areaInfoText.setText(info.toString());
        activity.topBlackLayout.setVisibility(View.GONE);
        activity.chooseAreaLayout.setVisibility(View.GONE);
        activity.chooseShowing = false;
    }
}
