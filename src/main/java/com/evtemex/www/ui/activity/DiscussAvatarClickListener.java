package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.EventDiscuss;

/**
 * Tap on a discussion's avatar: opens the author's profile.
 */
class DiscussAvatarClickListener implements View.OnClickListener {

    final EventDiscuss discuss;

    DiscussAvatarClickListener(EventDetailActivity.EventListAdapter adapter, EventDiscuss discuss) {
        this.discuss = discuss;
    }

    @Override
    public void onClick(View v) {
        // The rows are inflated from the screen, so the clicked view's context is the screen.
        EventDetailActivity activity = (EventDetailActivity) v.getContext();
        Intent intent = new Intent(activity, OtherActivity.class);
        intent.putExtra("id", discuss.getCustomer().getId());
        activity.startActivity(intent);
    }
}
