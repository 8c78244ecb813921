/*
 * Opens the user info screen for the logged-in user. The id comes from the activity's session, and
 * the self flag is set to true.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;

class OpenUserInfoClickListener implements View.OnClickListener {

    final PersonActivity activity;

    OpenUserInfoClickListener(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.putExtra("id", activity.session.getUserId(activity));
        intent.putExtra("self", true);
        activity.startActivity(intent);
    }

}
