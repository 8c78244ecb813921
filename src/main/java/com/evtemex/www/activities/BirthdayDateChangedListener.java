/*
 * Keeps the birthday picker's labels in step with the DatePicker. It writes the chosen month and
 * day, and the derived constellation number, back onto the activity for the later save.
 */
package com.evtemex.www.activities;

import android.widget.DatePicker;

import com.evtemex.www.R;
import com.evtemex.www.util.ConstellationUtil;

class BirthdayDateChangedListener implements DatePicker.OnDateChangedListener {
    final SelectBirthdayActivity activity;

    BirthdayDateChangedListener(SelectBirthdayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are 0-based. For example, picking March 5 gives monthOfYear 2, so the
        // text becomes "3月5日".
        activity.birthday = (monthOfYear + 1) + "月" + dayOfMonth + "日";
        activity.birthdayText.setText(activity.birthday);
        // stored 1-based, hence the -1 when indexing the names array
        activity.constellation = ConstellationUtil.getConstellation(monthOfYear + 1, dayOfMonth) + 1;
        String[] constellations = activity.getResources().getStringArray(R.array.constellation);
        String constellation = constellations[activity.constellation - 1];
        activity.constellationText.setText(constellation);
    }
}
