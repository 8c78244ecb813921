package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.Topic;

/**
 * Tap on a recommended topic: opens it; its new counts come back under request code 2.
 */
class TopicItemClickListener implements View.OnClickListener {

    final EventDetailActivity.EventListAdapter adapter;
    final Topic topic;
    final int position;

    TopicItemClickListener(EventDetailActivity.EventListAdapter adapter, Topic topic, int position) {
        this.adapter = adapter;
        this.topic = topic;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The rows are inflated from the screen, so the clicked view's context is the screen.
        EventDetailActivity activity = (EventDetailActivity) v.getContext();
        Intent intent = new Intent(activity, ArticleDetailActivity.class);
        intent.putExtra("id", topic.getID());
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 2);
    }
}
