package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.EventDetail;

/**
 * Join button: starts a post for this event, the same way the event home's take-part button does.
 */
class EventJoinClickListener implements View.OnClickListener {

    final EventInfoActivity activity;

    EventJoinClickListener(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        EventDetail eventDetail = activity.getIntent().getParcelableExtra("bean");
        Intent intent = new Intent(activity, SortPhotosActivity.class);
        intent.putExtra("activityID", eventDetail.getID());
        activity.startActivityForResult(intent, activity.requestCode);
    }
}
