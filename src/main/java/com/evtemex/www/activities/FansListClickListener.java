/*
 * Opens the shared user list screen for the fans list. It passes type 1, the fans endpoint URL
 * built by ApiUrls, and the title as extras; the focus listener sends type 0 with its own URL.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.util.ApiUrls;

class FansListClickListener implements View.OnClickListener {

    final PersonActivity activity;

    FansListClickListener(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserListActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("url", ApiUrls.buildUrl(activity, "/user/fans/list", false));
        intent.putExtra("title", "我的粉丝");
        activity.startActivity(intent);
    }

}
