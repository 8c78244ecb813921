package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.Topic;

/**
 * Tap on a recommended topic's avatar: opens the author's profile.
 */
class TopicAvatarClickListener implements View.OnClickListener {

    final EventDetailActivity.EventListAdapter adapter;
    final Topic topic;

    TopicAvatarClickListener(EventDetailActivity.EventListAdapter adapter, Topic topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        // The rows are inflated from the screen, so the clicked view's context is the screen.
        EventDetailActivity activity = (EventDetailActivity) v.getContext();
        Intent intent = new Intent(activity, OtherActivity.class);
        intent.putExtra("id", topic.getCustomer().getId());
        activity.startActivity(intent);
    }
}
