package com.evtemex.www.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Refills the lower wheels after a selection: a new province reloads cities and areas, a new city
 * reloads areas; each refilled wheel starts at its first entry.
 */
class AddressHandler extends Handler {

    final AddressActivity activity;

    AddressHandler(AddressActivity activity) {
        this.activity = activity;
    }

    static final int PROVINCE_CHANGED = 1;
    static final int CITY_CHANGED = 2;

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PROVINCE_CHANGED) {
            String provinceId = activity.selectedProvince.getId();
            activity.cities = activity.addressData.getCities(provinceId);
            activity.cityNames = activity.addressData.getCityNames(provinceId);
            activity.cityWheel.setData(activity.cityNames);
            activity.cityWheel.setDefault(0);
            activity.selectedCity = activity.cities == null || activity.cities.size() == 0 ? null : activity.cities.get(0);
        }
        if (msg.what == PROVINCE_CHANGED || msg.what == CITY_CHANGED) {
            String cityId = activity.selectedCity == null ? "" : activity.selectedCity.getId();
            activity.areas = activity.addressData.getAreas(cityId);
            activity.areaNames = activity.addressData.getAreaNames(cityId);
            activity.areaWheel.setData(activity.areaNames);
            activity.areaWheel.setDefault(0);
            activity.selectedArea = activity.areas == null || activity.areas.size() == 0 ? null : activity.areas.get(0);
        }
    }
}
