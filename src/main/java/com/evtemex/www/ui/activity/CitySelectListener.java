package com.evtemex.www.ui.activity;

import com.evtemex.www.widget.WheelView;

/**
 * City wheel: takes the stopped-at city and lets the handler reload the area wheel.
 */
class CitySelectListener implements WheelView.OnSelectListener {

    final AddressActivity activity;

    CitySelectListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void endSelect(int id, String text) {
        activity.selectedCity = activity.cities.get(id);
        activity.handler.sendEmptyMessage(AddressHandler.CITY_CHANGED);
    }

    @Override
    public void selecting(int id, String text) {
    }
}
