package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar "提交": saves the birthday, then the constellation.
 */
class BirthdaySubmitClickListener implements View.OnClickListener {

    final SelectBirthdayActivity activity;

    BirthdaySubmitClickListener(SelectBirthdayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveBirthday();
    }
}
