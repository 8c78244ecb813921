/*
 * Passes a long press on a topic row to the adapter's long-press callback, if one is set, with the
 * pressed view and the holder's position at press time. It returns true either way.
 */
package com.evtemex.www.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final TopicAdapter adapter;
    final TopicViewHolder holder;

    ItemLongClickListener(TopicAdapter topicAdapter, TopicViewHolder topicViewHolder) {
        adapter = topicAdapter;
        holder = topicViewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.itemLongClickListener != null) {
            adapter.itemLongClickListener.onItemLongClick(view, holder.getAdapterPosition());
        }
        return true;
    }
}
