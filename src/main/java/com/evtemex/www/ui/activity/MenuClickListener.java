package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Tap on a discussion's menu button: opens that row's menu, or closes it when it is the open one.
 */
class MenuClickListener implements View.OnClickListener {

    final EventDetailActivity.EventListAdapter adapter;
    final int position;

    MenuClickListener(EventDetailActivity.EventListAdapter adapter, EventDetailActivity.EventListAdapter.DiscussViewHolder holder, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The rows are inflated from the screen, so the clicked view's context is the screen.
        EventDetailActivity activity = (EventDetailActivity) v.getContext();
        adapter.highlightedPosition = adapter.highlightedPosition == position ? -1 : position;
        adapter.notifyDataSetChanged();
    }
}
