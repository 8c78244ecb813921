package com.evtemex.www.ui.activity;

import com.evtemex.www.widget.WheelView;

/**
 * Province wheel: takes the stopped-at province and lets the handler reload the city and area wheels.
 */
class ProvinceSelectListener implements WheelView.OnSelectListener {

    final AddressActivity activity;

    ProvinceSelectListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void endSelect(int id, String text) {
        activity.selectedProvince = activity.provinces.get(id);
        activity.handler.sendEmptyMessage(AddressHandler.PROVINCE_CHANGED);
    }

    @Override
    public void selecting(int id, String text) {
    }
}
