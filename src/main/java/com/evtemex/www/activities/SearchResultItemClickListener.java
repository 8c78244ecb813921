/*
 * Opens the detail screen for the tapped search result and passes the topic id, its list position
 * and whether the current user wrote it.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.adapter.TopicClickCallback;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.util.UserSession;

class SearchResultItemClickListener implements TopicClickCallback {
    final SearchResultActivity activity;

    SearchResultItemClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        Topic topic = activity.topics.get(position);
        Intent detail = new Intent(activity, TopicDetailActivity.class);
        detail.putExtra("id", topic.getID());
        // isMe is true when the topic's customer id equals the user id stored in the session.
        detail.putExtra("isMe", topic.getCustomerID() == UserSession.getInstance().getUserId(activity));
        detail.putExtra("position", position);
        // Request code 0 sends the detail screen's result back to SearchResultActivity together
        // with the position.
        activity.startActivityForResult(detail, 0);
    }
}
