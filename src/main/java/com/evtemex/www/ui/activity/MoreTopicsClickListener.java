package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * "More" under the recommended topics: opens all topics of the event's tag.
 */
class MoreTopicsClickListener implements View.OnClickListener {


    MoreTopicsClickListener(EventDetailActivity.EventListAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
        // The rows are inflated from the screen, so the clicked view's context is the screen.
        EventDetailActivity activity = (EventDetailActivity) v.getContext();
        activity.openTagPage();
    }
}
