package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;

/**
 * Title bar help button: opens the events help page in the web view screen.
 */
class EventHelpClickListener implements View.OnClickListener {

    final EventListActivity activity;

    EventHelpClickListener(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("title", activity.getString(R.string.event));
        intent.putExtra("link", ApiUrls.getBaseUrl() + "/static/activityHelp.html");
        activity.startActivity(intent);
    }
}
