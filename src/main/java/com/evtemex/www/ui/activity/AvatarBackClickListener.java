package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: behaves like the back key (SetAvatarActivity.onBackPressed).
 */
class AvatarBackClickListener implements View.OnClickListener {

    final SetAvatarActivity activity;

    AvatarBackClickListener(SetAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
