package com.evtemex.www.ui.activity;

import android.widget.DatePicker;

import com.evtemex.www.R;
import com.evtemex.www.util.ConstellationUtil;

/**
 * Picker changes: keeps year and "<month>月<day>日" and shows the date and its constellation
 * (stored 1-based).
 */
class BirthdayChangedListener implements DatePicker.OnDateChangedListener {

    final SelectBirthdayActivity activity;

    BirthdayChangedListener(SelectBirthdayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are 0-based.
        activity.year = year;
        activity.birth = (monthOfYear + 1) + "月" + dayOfMonth + "日";
        activity.mBirthTextView.setText(activity.birth);
        activity.constellation = ConstellationUtil.getConstellation(monthOfYear + 1, dayOfMonth) + 1;
        activity.mConstellationTextView.setText(
                activity.getResources().getStringArray(R.array.constellation)[activity.constellation - 1]);
    }
}
