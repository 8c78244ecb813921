package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.EventDiscuss;

import java.util.ArrayList;

/**
 * Tap on a discussion's picture: shows it full size.
 */
class DiscussImageClickListener implements View.OnClickListener {

    final EventDiscuss discuss;

    DiscussImageClickListener(EventDetailActivity.EventListAdapter adapter, EventDiscuss discuss) {
        this.discuss = discuss;
    }

    @Override
    public void onClick(View v) {
        // The rows are inflated from the screen, so the clicked view's context is the screen.
        EventDetailActivity activity = (EventDetailActivity) v.getContext();
        ArrayList<String> urls = new ArrayList<>();
        urls.add(discuss.getImg());
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("index", 0);
        intent.putStringArrayListExtra("photoUrls", urls);
        activity.startActivity(intent);
    }
}
