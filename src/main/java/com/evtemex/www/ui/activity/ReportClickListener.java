package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.EventDiscuss;

/**
 * Menu "report": closes the menu and opens the report screen for the discussion.
 */
class ReportClickListener implements View.OnClickListener {

    final EventDetailActivity.EventListAdapter adapter;
    final EventDetailActivity.EventListAdapter.DiscussViewHolder holder;
    final EventDiscuss discuss;

    ReportClickListener(EventDetailActivity.EventListAdapter adapter, EventDetailActivity.EventListAdapter.DiscussViewHolder holder, EventDiscuss discuss) {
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
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("id", discuss.getID());
        activity.startActivity(intent);
    }
}
