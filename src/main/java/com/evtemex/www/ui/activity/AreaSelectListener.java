package com.evtemex.www.ui.activity;

import com.evtemex.www.widget.WheelView;

/**
 * Area wheel: takes the stopped-at area.
 */
class AreaSelectListener implements WheelView.OnSelectListener {

    final AddressActivity activity;

    AreaSelectListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void endSelect(int id, String text) {
        activity.selectedArea = activity.areas.get(id);
    }

    @Override
    public void selecting(int id, String text) {
    }
}
