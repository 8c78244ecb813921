package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.NewleApplication;
import com.evtemex.www.bean.EventDiscuss;

/**
 * Tap on a discussion row: closes its open menu, or else starts a reply to it (logged-in users).
 */
class DiscussItemClickListener implements View.OnClickListener {

    final EventDetailActivity.EventListAdapter adapter;
    final EventDetailActivity.EventListAdapter.DiscussViewHolder holder;
    final EventDiscuss discuss;

    DiscussItemClickListener(EventDetailActivity.EventListAdapter adapter, EventDetailActivity.EventListAdapter.DiscussViewHolder holder, EventDiscuss discuss) {
        this.adapter = adapter;
        this.holder = holder;
        this.discuss = discuss;
    }

    @Override
    public void onClick(View v) {
        // The rows are inflated from the screen, so the clicked view's context is the screen.
        EventDetailActivity activity = (EventDetailActivity) v.getContext();
        if (holder.menuLayout.getVisibility() == View.VISIBLE) {
            adapter.highlightedPosition = -1;
            adapter.notifyDataSetChanged();
        } else if (NewleApplication.getInstance().isLoggedIn()) {
            activity.setReplyTarget(discuss);
        }
    }
}
