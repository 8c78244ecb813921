package com.evtemex.www.adapter;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.ui.activity.OtherActivity;

/**
 * The avatar on a topic notification: opens the page of the user who acted on the topic.
 */
class TopicAvatarClickListener implements View.OnClickListener {
    final NotificationTopicRecyclerAdapter adapter;
    final String customerId;

    TopicAvatarClickListener(NotificationTopicRecyclerAdapter adapter, String customerId) {
        this.adapter = adapter;
        this.customerId = customerId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, OtherActivity.class);
        intent.putExtra("id", Integer.parseInt(customerId));
        adapter.context.startActivity(intent);
    }
}
