/*
 * Opens the shared user list screen for followed users. It passes type 0, the focus-list endpoint
 * URL built by ApiUrls, and the title as extras; the fans listener sends type 1 instead.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.util.ApiUrls;

class FocusListClickListener implements View.OnClickListener {

    final PersonActivity activity;

    FocusListClickListener(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserListActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("url", ApiUrls.buildUrl(activity, "/user/focus/list", false));
        intent.putExtra("title", "关注的人");
        activity.startActivity(intent);
    }

}
