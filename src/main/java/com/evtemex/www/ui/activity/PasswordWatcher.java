package com.evtemex.www.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The done button is enabled only while the password field holds non-blank text.
 */
class PasswordWatcher implements TextWatcher {

    final SetPassword2Activity activity;

    PasswordWatcher(SetPassword2Activity activity) {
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
        activity.mDoneText.setEnabled(s.toString().trim().length() > 0);
    }
}
