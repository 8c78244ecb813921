package com.evtemex.www.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.Topic;
import com.evtemex.www.ui.activity.TopicDetailActivity;

/**
 * The first topic of a row: opens the topic. Request code 0 and the topic's index in the items let
 * the list drop the topic when it was deleted there.
 */
class FirstImageClickListener implements View.OnClickListener {
    final MyThreadsAdapter adapter;
    final Topic topic;
    final int index;

    FirstImageClickListener(MyThreadsAdapter adapter, Topic topic, int index) {
        this.adapter = adapter;
        this.topic = topic;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TopicDetailActivity.class);
        intent.putExtra("id", topic.getID());
        intent.putExtra("type", topic.getType());
        intent.putExtra("position", index);
        ((Activity) adapter.context).startActivityForResult(intent, 0);
    }
}
