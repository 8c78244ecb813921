package com.evtemex.www.adapter;

import android.view.View;

/**
 * Reads the holder's getAdapterPosition() at click time; does nothing while no callback is registered.
 */
class ItemClickListener implements View.OnClickListener {
    final TopicAdapter adapter;
    final TopicViewHolder holder;

    ItemClickListener(TopicAdapter topicAdapter, TopicViewHolder topicViewHolder) {
        adapter = topicAdapter;
        holder = topicViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(view, holder.getAdapterPosition());
        }
    }
}
