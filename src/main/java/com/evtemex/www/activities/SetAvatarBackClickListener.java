/*
 * Closes the avatar and nickname screen without uploading anything.
 */
package com.evtemex.www.activities;

import android.view.View;

class SetAvatarBackClickListener implements View.OnClickListener {
    final SetAvatarActivity activity;

    SetAvatarBackClickListener(SetAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
