package com.evtemex.www.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Done stays enabled only while the code field holds non-blank text.
 */
class ValidCodeWatcher implements TextWatcher {

    final ChangePhoneActivity activity;

    ValidCodeWatcher(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.mDone.setEnabled(s.toString().trim().length() > 0);
    }
}
