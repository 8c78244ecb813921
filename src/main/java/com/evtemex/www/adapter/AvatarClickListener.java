/*
 * Opens UserInfoActivity for the author of one topic when the avatar is tapped. It passes the
 * topic's customer ID as the "id" extra and starts the activity from the adapter's context.
 */
package com.evtemex.www.adapter;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.activities.UserInfoActivity;
import com.evtemex.www.bean.Topic;

class AvatarClickListener implements View.OnClickListener {
    final TopicAdapter adapter;
    final Topic topic;

    AvatarClickListener(TopicAdapter topicAdapter, Topic topic) {
        adapter = topicAdapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, UserInfoActivity.class);
        intent.putExtra("id", topic.getCustomerID());
        adapter.context.startActivity(intent);
    }
}
