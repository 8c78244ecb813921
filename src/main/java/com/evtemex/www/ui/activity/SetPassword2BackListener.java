package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: behaves like the back key (SetPassword2Activity.onBackPressed).
 */
class SetPassword2BackListener implements View.OnClickListener {

    final SetPassword2Activity activity;

    SetPassword2BackListener(SetPassword2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
