package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.bean.EventDiscuss;

/**
 * Menu "reply": closes the menu and starts a reply to the discussion.
 */
class ReplyClickListener implements View.OnClickListener {

    final EventDetailActivity.EventListAdapter adapter;
    final EventDetailActivity.EventListAdapter.DiscussViewHolder holder;
    final EventDiscuss discuss;

    ReplyClickListener(EventDetailActivity.EventListAdapter adapter, EventDetailActivity.EventListAdapter.DiscussViewHolder holder, EventDiscuss discuss) {
        this.adapter = adapter;
        this.holder = holder;
        this.discuss = discuss;
    }

    @Override
    public void onClick(View v) {
        // The rows are inflated from the screen, so the clicked view's context is the screen.
        EventDetailActivity activity = (EventDetailActivity) v.getContext();
        holder.menuLayout.setVisibility(View.GONE);
        adapter.highlightedPosition = -1;
        activity.setReplyTarget(discuss);
    }
}
